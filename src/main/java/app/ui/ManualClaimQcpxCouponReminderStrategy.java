/*
 * Popup strategy for MANUAL_CLAIM_QCPX_COUPON_REMINDER that assembles a CheckPopUpEntry from the
 * view model's product id, click params, resolved request scene and page source. Refresh, response
 * handling and display all go through PopUpHandler, with this strategy as host. preparePopUp
 * depends on buildPopUpEntry and reuses the entry's fields as showPopup arguments. The only state
 * is the fixed popup type, so instances are interchangeable.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ManualClaimQcpxCouponReminderStrategy implements PopupHost {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Identity reported by getId, used when a manager looks strategies up by type.
     */
    public final PopUpType type = PopUpType.MANUAL_CLAIM_QCPX_COUPON_REMINDER;

    @Override
    public final PopUpType getId() {
        return this.type;
    }

    public static final CheckPopUpEntry buildPopUpEntry(PdpViewModel pdpViewModel, SceneType sceneType) {
        List<NextRequestScene> list;
        String str;
        PdpDailyMetrics pdpDailyMetrics = ClickCounter.createdSource;
        Map params = ClickCounter.getParams(pdpViewModel.getProductId());
        ProductPackStruct productPackStruct = pdpViewModel.packStruct;
        String str2 = null;
        // A null anywhere along the chain (packStruct, its scene list or the filter's result)
        // leaves the scene null instead of failing.
        if (!(productPackStruct == null || (list = productPackStruct.nextRequestScenes) == null || (str = SceneFilter.resolveScene(list, sceneType)) == null)) {
            str2 = str;
        }
        PageSourceInfo info;
        // The popup type's numeric value is the second argument; page-source JSON is built only
        // when getInfo$default returns a non-null value.
        return new CheckPopUpEntry(pdpViewModel.getProductId(), Integer.valueOf(PopUpType.MANUAL_CLAIM_QCPX_COUPON_REMINDER.getValue()), JsonMapUtils.toJson(params), null, null, str2, (info = PageSourceProvider.getInfo$default(PageSourceProvider.createdSource, null, 3)) != null ? JsonMapUtils.toJson(info) : null, null);
    }

    @Override
    public final CheckPopUpEntry createEntry(PdpViewModel pdpViewModel, SceneType sceneType) {
        return buildPopUpEntry(pdpViewModel, sceneType);
    }

    @Override
    public final void refreshPopUp(PdpViewModel pdpViewModel, String str) {
        // Refresh passes a fixed string key, together with the caller's string, to the shared
        // handler.
        PopUpHandler.dispatchRefresh(this, pdpViewModel, "c5815.d14808", str);
    }

    @Override
    public final void handleResponse(PopUpResponseData popUpResponseData, PdpViewModel pdpViewModel, String str) {
        PopUpHandler.handlePopUp(popUpResponseData, pdpViewModel, str);
    }

    @Override
    public final void preparePopUp(PdpViewModel pdpViewModel, SceneType sceneType, String str, JSONObject jSONObject) {
        CheckPopUpEntry buildPopUpEntry = buildPopUpEntry(pdpViewModel, sceneType);
        // Both trailing string arguments are null here, so the string given to preparePopUp does
        // not reach showPopup.
        showPopup(pdpViewModel, buildPopUpEntry.couponContext, buildPopUpEntry.triggerType, buildPopUpEntry.selectedAddressId, buildPopUpEntry.shipToAddr, buildPopUpEntry.passThroughParams, null, null);
    }

    @Override
    public final void showPopup(PdpViewModel pdpViewModel, String str, Integer num, String str2, List<Region> list, String str3, String str4, String str5) {
        PopUpHandler.dispatchShow(this, pdpViewModel, str, num, str2, list, str3, str4, str5);
    }
}
