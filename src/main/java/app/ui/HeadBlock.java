/*
 * Wire message for a header block with an icon string, a TextList content and an ActionMessage
 * action. All three start null, with empty unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class HeadBlock extends Message<HeadBlock, HeadBlockBuilder> {
    public static final ProtoAdapter<HeadBlock> ADAPTER = new HeadBlockAdapter();
    public String head_icon;
    public TextList content;
    public ActionMessage action;

    public HeadBlock() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public HeadBlockBuilder newBuilder() {
        return null;
    }
}
