/*
 * Wire message for one pop-up button: style and action integers, label text, a schema string and a
 * nested PopUpResponse, all filled in by ButtonAdapter.decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Button3 extends Message<Button3, ButtonBuilder2> {
    public static final ProtoAdapter<Button3> ADAPTER = new ButtonAdapter();
    public Integer action;
    public PopUpResponse extra_info;
    public String schema;
    public Integer style;
    public String text;

    /**
     * The only constructor fixes unknown fields to ByteString.EMPTY, so they always add zero to
     * encodedSize.
     */
    public Button3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newBuilderHelper();
        return null;
    }

    public ButtonBuilder2 newBuilderHelper() {
        return null;
    }
}
