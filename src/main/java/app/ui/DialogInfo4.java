/*
 * Wire message for a dialog: a title string, TemplateText2 text, and two Action3 buttons for
 * closing and acting. DialogInfoAdapter3 reads them from tags 1 to 4.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DialogInfo4 extends Message<DialogInfo4, DialogInfoBuilder2> {
    public static final ProtoAdapter<DialogInfo4> ADAPTER = new DialogInfoAdapter3();
    public Action3 action_button;
    public Action3 close_button;
    public TemplateText2 text;
    public String title;

    public DialogInfo4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public DialogInfoBuilder2 newTypedBuilder() {
        return null;
    }
}
