/*
 * Carries four string fields describing a button, decoded by its static ADAPTER with title at tag
 * 1, content at 2, button_text at 3 and button_action_type at 4.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonInfo7 extends Message<ButtonInfo7, ButtonInfoBuilder3> {
    public static final ProtoAdapter<ButtonInfo7> ADAPTER = new ButtonInfoAdapter4();
    public String button_action_type;
    public String button_text;
    public String content;
    public String title;

    // Builders are not supported; always returns null.
    public ButtonInfoBuilder3 createBuilder() {
        return null;
    }

    @Override
    public ButtonInfoBuilder3 newBuilder() {
        createBuilder();
        return null;
    }

    public ButtonInfo7() {
        // Begins with empty unknown fields; decode builds this empty instance first and then fills
        // it.
        super(ADAPTER, ByteString.EMPTY);
    }
}
