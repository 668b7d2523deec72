/*
 * Wire builder for ButtonInfo2 messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonInfo2Builder extends Message.Builder<ButtonInfo2, ButtonInfo2Builder> {
}
