/*
 * Wire builder type bound to ExtraInfo3; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ExtraInfo3Builder extends Message.Builder<ExtraInfo3, ExtraInfo3Builder> {
}
