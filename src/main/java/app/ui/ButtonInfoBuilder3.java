package app.ui;

import com.squareup.wire.Message;

/**
 * Fills the builder type parameter of ButtonInfo7; declares no members.
 */
public final class ButtonInfoBuilder3 extends Message.Builder<ButtonInfo7, ButtonInfoBuilder3> {
}
