/*
 * Builder whose build() returns a new PriceInfo6 with all four fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PriceInfoBuilder2 extends Message.Builder<PriceInfo6, PriceInfoBuilder2> {
    @Override
    public PriceInfo6 build() {
        return new PriceInfo6();
    }
}
