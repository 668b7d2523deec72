package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LayoutMargins; it declares no members itself.
 */
public final class LayoutMarginsBuilder extends Message.Builder<LayoutMargins, LayoutMarginsBuilder> {
}
