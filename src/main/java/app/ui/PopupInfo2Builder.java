package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to PopupInfo2; it declares no members itself.
 */
public final class PopupInfo2Builder extends Message.Builder<PopupInfo2, PopupInfo2Builder> {
}
