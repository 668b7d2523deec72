/*
 * Read-only reference to SkuState.promotionView, a PromotionView message object. The get method of
 * the static INSTANCE casts the receiver to SkuState and delegates to getPromotionView.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PromotionViewAccessor extends PropertyReference1Impl {
    public static final PromotionViewAccessor INSTANCE = new PromotionViewAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getPromotionView();
    }

    public PromotionViewAccessor() {
        super(SkuState.class, "promotionView", "getPromotionView()Lcom/bytedance/android/livesdk/model/message/ext/PromotionView;", 0);
    }
}
