/*
 * Builds a fresh BrandFlagMessage on each call, with is_brand left null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BrandFlagMessageBuilder extends Message.Builder<BrandFlagMessage, BrandFlagMessageBuilder> {
    @Override
    public BrandFlagMessage build() {
        return new BrandFlagMessage();
    }
}
