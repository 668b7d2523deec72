package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to PresentCheck; it declares no members itself.
 */
public final class PresentCheckBuilder extends Message.Builder<PresentCheck, PresentCheckBuilder> {
}
