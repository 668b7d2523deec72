/*
 * Wire builder type whose built message type is DialogInfo4; it declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DialogInfoBuilder2 extends Message.Builder<DialogInfo4, DialogInfoBuilder2> {
}
