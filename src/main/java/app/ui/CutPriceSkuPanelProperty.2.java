/*
 * Property reference that reads cutPriceSkuPanel from the sea-package SkuState; the descriptor
 * types it as CutPriceSKUPanel.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class CutPriceSkuPanelProperty extends StatePropertyReference {
    public static final CutPriceSkuPanelProperty INSTANCE = new CutPriceSkuPanelProperty();

    public CutPriceSkuPanelProperty() {
        super(SkuState.class, "cutPriceSkuPanel", "getCutPriceSkuPanel()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/CutPriceSKUPanel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returned as plain Object; the static type comes only from the descriptor above.
        return ((SkuState) obj).getCutPriceSkuPanel();
    }
}
