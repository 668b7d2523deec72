/*
 * Kotlin property reference that, given a SkuState, returns its CutPriceSKUPanel through
 * getCutPriceSkuPanel; INSTANCE is the one shared object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class CutPriceSkuPanelProperty extends PropertyReference1Impl {
    public static final CutPriceSkuPanelProperty INSTANCE = new CutPriceSkuPanelProperty();

    public Object get(Object obj) {
        // The cast fails with ClassCastException for anything other than a SkuState.
        return ((SkuState) obj).getCutPriceSkuPanel();
    }

    public CutPriceSkuPanelProperty() {
        super(SkuState.class, "cutPriceSkuPanel", "getCutPriceSkuPanel()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/CutPriceSKUPanel;", 0);
    }
}
