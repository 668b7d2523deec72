/*
 * Pop-up strategy for PROMOTION_TRIGGER_POPUP whose prepare works out a buyer address, fallback
 * regions, a next request scene and algorithm parameters from the PdpViewModel before requesting
 * the pop-up. The scene list comes from the cached ProductInfoWrapper for the selected SKU, or
 * from the product pack when no SKU is selected. Each branch that lacks data still calls
 * showPopup, only with a null scene. refreshPopUp, handleResponse and showPopup delegate to
 * PopUpStrategyDefaults; check returns null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.List;

import org.json.JSONObject;

public final class PromotionTriggerPopUpStrategy implements PopUpStrategy {
    @Override
    public PopUpType getId() {
        return PopUpType.PROMOTION_TRIGGER_POPUP;
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void prepare(PdpViewModel vm, SceneRequest scene, String clickUrl, JSONObject abTestParams) {
        String actualSceneId;
        List<NextRequestScene> nextRequestScenes;
        ProductPackStruct productPackStruct = vm.productPackStruct;
        // prepare acts only when there is no product pack or the pack has no recallBox; with a
        // recallBox present it returns without requesting anything.
        if (productPackStruct == null || productPackStruct.recallBox == null) {
            String buyerAddressId;
            OneClickPayContext ocpContext;
            IPdpStarter.PdpEnterParam pdpEnterParam = vm.enterParam;
            String sceneId = null;
            // Address precedence: the one-click-pay context's buyer address, then the enter
            // param's selected address, then AddressDefaults.defaultAddressId; each step is
            // skipped when its source or value is null.
            String buyerAddressId2 = (pdpEnterParam == null || (ocpContext = pdpEnterParam.getOcpContext()) == null) ? null : ocpContext.getBuyerAddressId();
            if (buyerAddressId2 == null) {
                IPdpStarter.PdpEnterParam pdpEnterParam2 = vm.enterParam;
                if (pdpEnterParam2 != null) {
                    String selectedAddressId = pdpEnterParam2.getSelectedAddressId();
                    buyerAddressId = selectedAddressId == null ? AddressDefaults.defaultAddressId : selectedAddressId;
                } else {
                    buyerAddressId = AddressDefaults.defaultAddressId;
                }
            } else {
                buyerAddressId = buyerAddressId2;
            }
            // Default regions are sent only when no usable address id was found, null or empty;
            // with any address id they stay null.
            List<Region> defaultRegions = buyerAddressId == null || buyerAddressId.length() == 0 ? AddressDefaults.defaultRegions : null;
            // Selected-SKU path: the scenes come from the product info cached under a key built
            // from quantity, SKU type, SKU id and address.
            if (vm.hasSelectedSku2()) {
                SkuPanelState skuPanelState = vm.skuPanelState;
                // Missing panel state or checked SKU ids mean the cache key cannot be built, so
                // the pop-up goes out with no scene.
                if (skuPanelState == null) {
                    actualSceneId = null;
                    String algorithmParams = abTestParams != null ? JSONObjectProtectorUtils.getString(abTestParams, "algorithm_params") : null;
                    showPopup(vm, null, PopUpType.PROMOTION_TRIGGER_POPUP.getValue(), buyerAddressId, defaultRegions, actualSceneId, null, algorithmParams);
                    return;
                }
                String[] checkedSkuIds = skuPanelState.checkedSkuIds;
                if (checkedSkuIds == null) {
                    actualSceneId = null;
                    String algorithmParams2 = abTestParams != null ? JSONObjectProtectorUtils.getString(abTestParams, "algorithm_params") : null;
                    showPopup(vm, null, PopUpType.PROMOTION_TRIGGER_POPUP.getValue(), buyerAddressId, defaultRegions, actualSceneId, null, algorithmParams2);
                    return;
                }
                ProductPackStruct productPackStruct2 = vm.productPackStruct;
                // skuItem is null without a pack or when findSkuItem returns null; the key then
                // carries a null SKU id.
                SkuItem skuItem = productPackStruct2 != null ? AddToCartHelper.findSkuItem(productPackStruct2, checkedSkuIds) : null;
                DeliveryPanelStarter.PackedDeliverySelectResult deliverySelectResult = vm.deliverySelectResult;
                // The address in the key prefers the delivery panel's selection, then the pack's
                // default address, so it can differ from the buyerAddressId given to the pop-up.
                String selectedBuyerAddressId = deliverySelectResult != null ? deliverySelectResult.selectedBuyerAddressId : null;
                if (selectedBuyerAddressId == null) {
                    ProductPackStruct productPackStruct3 = vm.productPackStruct;
                    selectedBuyerAddressId = productPackStruct3 != null ? productPackStruct3.defaultAddressId : null;
                }
                // Quantity defaults to 1 when the panel state has no productQuantity.
                int quantity = 1;
                Integer productQuantity;
                SkuPanelState skuPanelState2 = vm.skuPanelState;
                if (skuPanelState2 != null && (productQuantity = skuPanelState2.productQuantity) != null) {
                    quantity = productQuantity;
                }
                SkuTypeResolver skuTypeResolver = SkuPanelHolder.skuTypeResolver;
                SkuPanelState skuPanelState3 = vm.skuPanelState;
                ProductPackStruct productPackStruct4 = vm.productPackStruct;
                // fails when no resolver has been set up
                skuTypeResolver.getClass();
                int skuType = SkuTypeResolver.resolve(productPackStruct4, skuPanelState3);
                String skuId = skuItem != null ? skuItem.skuId : null;
                String skuKey = SkuKeyBuilder.build(quantity, skuType, skuId, selectedBuyerAddressId);
                // A cache miss for this key sends the pop-up with no scene rather than falling
                // back to the pack's scenes.
                ProductInfoWrapper product = vm.productInfoCache.get(skuKey);
                if (product == null) {
                    actualSceneId = null;
                    String algorithmParams3 = abTestParams != null ? JSONObjectProtectorUtils.getString(abTestParams, "algorithm_params") : null;
                    showPopup(vm, null, PopUpType.PROMOTION_TRIGGER_POPUP.getValue(), buyerAddressId, defaultRegions, actualSceneId, null, algorithmParams3);
                    return;
                }
                nextRequestScenes = product.nextRequestScenes;
            } else {
                // No-SKU path: the pack's own nextRequestScenes are used.
                ProductPackStruct productPackStruct5 = vm.productPackStruct;
                if (productPackStruct5 == null) {
                    actualSceneId = null;
                    String algorithmParams4 = abTestParams != null ? JSONObjectProtectorUtils.getString(abTestParams, "algorithm_params") : null;
                    showPopup(vm, null, PopUpType.PROMOTION_TRIGGER_POPUP.getValue(), buyerAddressId, defaultRegions, actualSceneId, null, algorithmParams4);
                    return;
                }
                nextRequestScenes = productPackStruct5.nextRequestScenes;
            }
            // A null scene list leaves sceneId null; otherwise NextSceneResolver.resolve picks one
            // against the requested scene.
            if (nextRequestScenes != null) {
                sceneId = NextSceneResolver.resolve(nextRequestScenes, scene);
            }
            // algorithm_params is read from abTestParams as a string when that object is given,
            // else null is passed.
            String algorithmParams5 = abTestParams != null ? JSONObjectProtectorUtils.getString(abTestParams, "algorithm_params") : null;
            showPopup(vm, null, PopUpType.PROMOTION_TRIGGER_POPUP.getValue(), buyerAddressId, defaultRegions, sceneId, null, algorithmParams5);
        }
    }

    @Override
    public void refreshPopUp(PdpViewModel pdpViewModel, String scene) {
        // Passes the same fixed identifier string as PreSceneAutoClaimedPopUpStrategy.
        PopUpStrategyDefaults.refreshPopUp(this, pdpViewModel, "c5815.d14808", scene);
    }

    @Override
    public CheckPopUpEntry check(PdpViewModel vm, SceneRequest scene) {
        return null;
    }

    @Override
    public void handleResponse(PopUpResponseData res, PdpViewModel vm, String scene) {
        PopUpStrategyDefaults.handleResponse(res, vm, scene);
    }

    @Override
    public void showPopup(PdpViewModel vm, String source, Integer popUpType, String buyerAddressId, List<Region> regions, String nextScene, String extraParams, String algorithmJson) {
        PopUpStrategyDefaults.showPopup(this, vm, source, popUpType, buyerAddressId, regions, nextScene, extraParams, algorithmJson);
    }
}
