/*
 * Holds a dialog protobuf message, handled by DialogInfoAdapter2 through ADAPTER: a TitleInfo2
 * header, repeated PrefixText content lines, a button direction number and repeated DialogButton2
 * buttons.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class DialogInfo3 extends Message<DialogInfo3, DialogInfoBuilder> {
    public static final ProtoAdapter<DialogInfo3> ADAPTER = new DialogInfoAdapter2();
    public Integer button_direction;
    /**
     * Both lists start empty and mutable, so the decoder can append entries as they arrive.
     */
    public List<PrefixText> content = ListUtils15.newMutableList();
    public List<DialogButton2> dialog_button = ListUtils15.newMutableList();
    public TitleInfo2 header;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public DialogInfo3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public DialogInfoBuilder newTypedBuilder() {
        return null;
    }
}
