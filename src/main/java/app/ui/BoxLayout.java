/*
 * Wire protobuf message combining an Integer height with two Rect2 messages for margin and
 * padding. The fields are public and nullable, and encoding goes through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BoxLayout extends Message<BoxLayout, BoxLayoutBuilder> {
    public static final ProtoAdapter<BoxLayout> ADAPTER = new SizeSpacingAdapter();
    public Integer height;
    public Rect2 margin;
    public Rect2 padding;

    public BoxLayout() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final BoxLayoutBuilder newTypedBuilder() {
        return null;
    }
}
