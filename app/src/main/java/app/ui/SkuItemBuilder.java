/*
 * Builder type that SkuItem2 names as its Wire Message.Builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SkuItemBuilder extends Message.Builder<SkuItem2, SkuItemBuilder> {
    @Override
    public SkuItem2 build() {
        return null;
    }
}
