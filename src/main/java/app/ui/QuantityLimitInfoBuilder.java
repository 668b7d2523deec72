/*
 * Wire builder for QuantityLimitInfo messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class QuantityLimitInfoBuilder extends Message.Builder<QuantityLimitInfo, QuantityLimitInfoBuilder> {
}
