/*
 * Builder type paired with Button3; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonBuilder2 extends Message.Builder<Button3, ButtonBuilder2> {
}
