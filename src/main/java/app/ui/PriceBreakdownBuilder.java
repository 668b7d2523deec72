/*
 * Wire builder for PriceBreakdown messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PriceBreakdownBuilder extends Message.Builder<PriceBreakdown, PriceBreakdownBuilder> {
}
