/*
 * Builder type named by PriceInfo3; build always returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PriceInfoBuilder extends Message.Builder<PriceInfo3, PriceInfoBuilder> {
    @Override
    public PriceInfo3 build() {
        return null;
    }
}
