package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in ButtonAction3's generic signature. It declares no members.
 */
public final class ButtonActionBuilder2 extends Message.Builder<ButtonAction3, ButtonActionBuilder2> {
}
