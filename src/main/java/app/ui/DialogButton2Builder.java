/*
 * Wire builder for DialogButton2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DialogButton2Builder extends Message.Builder<DialogButton2, DialogButton2Builder> {
}
