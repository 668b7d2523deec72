/*
 * Wire builder type bound to ExtraInfo4; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ExtraInfo4Builder extends Message.Builder<ExtraInfo4, ExtraInfo4Builder> {
}
