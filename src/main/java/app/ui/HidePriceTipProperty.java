/*
 * Property reference that reads hidePriceTip from the sea-package SkuState through get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class HidePriceTipProperty extends StatePropertyReference {
    public static final HidePriceTipProperty INSTANCE = new HidePriceTipProperty();

    public HidePriceTipProperty() {
        super(SkuState.class, "hidePriceTip", "getHidePriceTip()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any non-SkuState argument throws ClassCastException.
        return ((SkuState) obj).getHidePriceTip();
    }
}
