/*
 * Base SKU-panel callbacks for the PDP. Every method first reports under 'ProductInfoFeature' with
 * a fixed label, then either returns a constant or delegates to the model. isSkuPanelShowing
 * returns true, isSkuSelectable and hasSelectedSku return false, and selection, reset and panel
 * display go to the view model.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.Map;

public class ProductInfoFeature extends AssemPresenter<PdpViewModel> implements SkuPanelActions {
    @Override
    public boolean isSkuPanelShowing() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "reachBuyCountLimit");
        getModel();
        return true;
    }

    @Override
    public boolean isSkuSelectable() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "needRefreshSkuImage");
        getModel();
        return false;
    }

    @Override
    public void dismissSkuPanel() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "initSkuInfoCache");
        PdpViewModel model = (PdpViewModel) getModel();
        // Empties the SKU info map and the shipping module map in the model's deliveryAddressState
        // together, so neither keeps entries the other has lost.
        model.deliveryAddressState.skuInfoMap.clear();
        model.deliveryAddressState.shippingModuleMap.clear();
    }

    @Override
    public boolean hasSelectedSku() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "needShowSkuUnavailableTips");
        getModel();
        return false;
    }

    @Override
    public SkuItem getSelectedSku() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "getCheckedSkuItem");
        return ((PdpViewModel) getModel()).getSelectedSku();
    }

    @Override
    public void resetSku() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "defaultSelectSingleSaleProp");
        PdpViewModel model = (PdpViewModel) getModel();
        // getClass() throws NullPointerException if getModel() returned null, so selectSaleProp is
        // reached only with a non-null model.
        model.getClass();
        SalePropSelector.selectSaleProp(model, false);
    }

    @Override
    public void selectSkuById(long j) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "logSkuDuration");
        ((PdpViewModel) getModel()).selectSkuById(j);
    }

    @Override
    public void setSkuListener(SkuSwitchSource skuSwitchSource) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "fetchSkuInfo");
        getModel();
    }

    @Override
    public Object showSkuPanel(View view, int i, String str, Map<String, Object> map, String str2, String str3, String str4, String str5, boolean z, boolean z2, Integer num, Continuation<? super SkuPanelState> continuation) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductInfoFeature", "openSkuPanelByState");
        // The model must implement SkuPanelActions, or the cast throws ClassCastException; the
        // caller gets whatever the model's call returns.
        return ((SkuPanelActions) getModel()).showSkuPanel(view, i, str, map, str2, str3, str4, str5, z, z2, null, continuation);
    }
}
