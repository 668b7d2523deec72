/*
 * Wire builder type bound to ConfirmDialog; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ConfirmDialogBuilder extends Message.Builder<ConfirmDialog, ConfirmDialogBuilder> {
}
