/*
 * Holds a Wire protobuf message pairing a markup string with a list of TextExtra entries attached
 * to it. MarkupTextAdapter, shared as ADAPTER, converts it to and from bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class MarkupText extends Message<MarkupText, MarkupTextBuilder> {
    public static final ProtoAdapter<MarkupText> ADAPTER = new MarkupTextAdapter();
    public String markup_text;
    public List<TextExtra> text_extra = ListUtils15.emptyList();

    @Override // com.squareup.wire.Message
    public Message.Builder<MarkupText, MarkupTextBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public MarkupText() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MarkupTextBuilder createBuilder() {
        return null;
    }
}
