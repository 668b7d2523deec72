/*
 * Builder type paired with AmountBreakdown to fill Wire's Message generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AmountBreakdownBuilder extends Message.Builder<AmountBreakdown, AmountBreakdownBuilder> {
    public final AmountBreakdown build() {
        return null;
    }
}
