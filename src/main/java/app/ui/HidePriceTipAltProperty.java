/*
 * Property reference that reads hidePriceTip from the sea-package SkuState, through the same
 * getter HidePriceTipProperty uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class HidePriceTipAltProperty extends StatePropertyReference {
    public static final HidePriceTipAltProperty INSTANCE = new HidePriceTipAltProperty();

    public HidePriceTipAltProperty() {
        super(SkuState.class, "hidePriceTip", "getHidePriceTip()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-SkuState argument fails with ClassCastException.
        return ((SkuState) obj).getHidePriceTip();
    }
}
