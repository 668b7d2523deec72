package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to PriceDetailItem; it declares no members itself.
 */
public final class PriceDetailItemBuilder extends Message.Builder<PriceDetailItem, PriceDetailItemBuilder> {
}
