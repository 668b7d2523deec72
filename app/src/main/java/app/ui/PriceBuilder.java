/*
 * Builder type that Price3 declares for Message.Builder; build() returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PriceBuilder extends Message.Builder<Price3, PriceBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public Price3 build() {
        return null;
    }
}
