/*
 * Mutable holder that PromotionBundleAdapter fills during decode. build passes its item list, its
 * schema and the accumulated unknown fields to the PromotionBundle constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PromotionBundleBuilder extends Message.Builder<PromotionBundle, PromotionBundleBuilder> {
    public String couponSchema;
    public final ItemList9 promotionItems = ListUtils15.newMutableList();

    @Override
    public final PromotionBundle build() {
        return new PromotionBundle(this.promotionItems, this.couponSchema, buildUnknownFields());
    }
}
