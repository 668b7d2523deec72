/*
 * Popup host for the overseas shipping reminder type on the product detail page. buildEntry
 * assembles a CheckPopUpEntry from the view model: the product id, this type's value, a request
 * scene taken from the product's next request scenes, and the page source as JSON, with the
 * remaining fields null. buildCheckEntry returns that entry, requestPopUp turns it into a
 * showPopup call, and showPopup, response handling and refresh all delegate to PopUpHandler, with
 * showPopup and refresh passing this host along.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo;

import java.util.List;

import org.json.JSONObject;

public final class OverseasShippingReminderPopUp implements PopupHost {
    public static final int PRIORITY = 0;
    public final PopUpType popUpType = PopUpType.OVERSEAS_SHIPPING_REMINDER;

    @Override
    public final PopUpType getId() {
        return this.popUpType;
    }

    public static final CheckPopUpEntry buildEntry(PdpViewModel pdpViewModel, RequestSceneType sceneType) {
        ProductPackStruct productPackStruct = pdpViewModel.productPackStruct;
        // The scene is null when the view model has no product pack or the pack has no next
        // request scenes; otherwise SceneFilter picks one for the given scene type.
        String requestScene = productPackStruct == null || (productPackStruct.nextRequestScenes == null) ? null : SceneFilter.resolveScene(productPackStruct.nextRequestScenes, sceneType);
        PageSourceInfo pageSourceInfo = PageSourceProvider.getPageSource(PageSourceProvider.INSTANCE, null, 3);
        // The page source is converted to JSON only when it is present, otherwise that argument is
        // null.
        return new CheckPopUpEntry(pdpViewModel.getProductId(), PopUpType.OVERSEAS_SHIPPING_REMINDER.getValue(), null, null, null, requestScene, (pageSourceInfo == null ? null : JsonMapUtils.toJson(pageSourceInfo)), null);
    }

    @Override
    public final CheckPopUpEntry buildCheckEntry(PdpViewModel pdpViewModel, RequestSceneType sceneType) {
        return OverseasShippingReminderPopUp.buildEntry(pdpViewModel, sceneType);
    }

    @Override
    public final void requestPopUp(PdpViewModel pdpViewModel, RequestSceneType sceneType, String source, JSONObject extra) {
        CheckPopUpEntry checkPopUpEntry = OverseasShippingReminderPopUp.buildEntry(pdpViewModel, sceneType);
        // Forwards the entry's coupon context, trigger type, selected address id, ship-to regions
        // and pass-through params together with the caller's source, and passes null for
        // extraParams.
        this.showPopup(pdpViewModel, checkPopUpEntry.couponContext, checkPopUpEntry.triggerType, checkPopUpEntry.selectedAddressId, checkPopUpEntry.shipToAddr, checkPopUpEntry.passThroughParams, source, null);
    }

    @Override
    public final void onPopUpResponse(PopUpResponseData popUpResponseData, PdpViewModel pdpViewModel, String source) {
        PopUpHandler.handlePopUp(popUpResponseData, pdpViewModel, source);
    }

    @Override
    public final void refreshPopUp(PdpViewModel pdpViewModel, String source) {
        // Refreshes with a fixed identifier string and passes the caller's source through
        // unchanged.
        PopUpHandler.refreshPopUp(this, pdpViewModel, "c5815.d14808", source);
    }

    @Override
    public final void showPopup(PdpViewModel pdpViewModel, String couponContext, Integer triggerType, String selectedAddressId, List<Region> shipToAddr, String passThroughParams, String sourceName, String extraParams) {
        PopUpHandler.showPopup(this, pdpViewModel, couponContext, triggerType, selectedAddressId, shipToAddr, passThroughParams, sourceName, extraParams);
    }
}
