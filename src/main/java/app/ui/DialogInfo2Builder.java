/*
 * Wire builder for DialogInfo2 messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DialogInfo2Builder extends Message.Builder<DialogInfo2, DialogInfo2Builder> {
}
