package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to OrderSkuStatus; it declares no members itself.
 */
public final class OrderSkuStatusBuilder extends Message.Builder<OrderSkuStatus, OrderSkuStatusBuilder> {
}
