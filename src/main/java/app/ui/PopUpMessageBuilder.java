package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message signature. It declares no members.
 */
public final class PopUpMessageBuilder
        extends
        Message.Builder<PopUpMessage2, PopUpMessageBuilder> {
}
