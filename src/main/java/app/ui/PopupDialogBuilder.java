package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to PopupDialog; it declares no members itself.
 */
public final class PopupDialogBuilder extends Message.Builder<PopupDialog, PopupDialogBuilder> {
}
