/*
 * Popup strategy for REWARDS_PROGRAM that builds a CheckPopUpEntry for the product page and
 * delegates refresh, response and display to PopUpHandler. It differs from the simpler coupon
 * strategies in how it finds the request scene. If the product pack's own scene list gives no
 * match, it falls back to the scene list of a promotion item in the coupon promotion. preparePopUp
 * reuses buildPopUpEntry's fields and forwards the caller's string to showPopup.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CouponPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RewardsProgramPopUpStrategy implements PopupHost {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Type reported through getId and encoded as an integer in every entry built here.
     */
    public final PopUpType type = PopUpType.REWARDS_PROGRAM;

    @Override
    public final PopUpType getId() {
        return this.type;
    }

    public static final CheckPopUpEntry buildPopUpEntry(PdpViewModel pdpViewModel, SceneType sceneType) {
        String str;
        PdpDailyMetrics pdpDailyMetrics = ClickCounter.createdSource;
        Map params = ClickCounter.getParams(pdpViewModel.getProductId());
        ProductPackStruct productPackStruct = pdpViewModel.packStruct;
        String str2 = null;
        // Without a packStruct, neither lookup is attempted and the scene stays null.
        if (productPackStruct != null) {
            List<PromotionItem> list = null;
            List<NextRequestScene> list2 = productPackStruct.nextRequestScenes;
            // The fallback runs both when the pack has no scene list and when the list exists but
            // resolveScene returns null for this scene type.
            if (list2 != null && (str = SceneFilter.resolveScene(list2, sceneType)) != null) {
                str2 = str;
            } else {
                ProductPackStruct productPackStruct2 = pdpViewModel.packStruct;
                // If there is no coupon promotion, or it has no item list, the scene stays null.
                CouponPromotion couponPromotion = productPackStruct2 != null ? productPackStruct2.couponPromotion : null;
                if (couponPromotion != null) {
                    list = couponPromotion.promotionItemList;
                    if (list != null) {
                        // first promotion item of type 5
                        Object obj = null;
                        Iterator<PromotionItem> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            Integer num = ((PromotionItem) next).promotionType;
                            if (num != null && num.intValue() == 5) {
                                obj = next;
                                break;
                            }
                        }
                        // Example: items typed 3, null and 5 (the last with scenes) select the
                        // third item, and its scenes are filtered by the same scene type. With no
                        // type 5 item, or one that has no scenes, the scene is null.
                        PromotionItem promotionItem = (PromotionItem) obj;
                        str2 = (promotionItem != null && promotionItem.nextRequestScenes != null) ? SceneFilter.resolveScene(promotionItem.nextRequestScenes, sceneType) : null;
                    }
                }
            }
        }
        PageSourceInfo info;
        // Whichever lookup supplied it, the scene goes in the same entry slot as in the other
        // strategies, next to the serialized click params and the optional page source.
        return new CheckPopUpEntry(pdpViewModel.getProductId(), Integer.valueOf(PopUpType.REWARDS_PROGRAM.getValue()), JsonMapUtils.toJson(params), null, null, str2, (info = PageSourceProvider.getInfo$default(PageSourceProvider.createdSource, null, 3)) != null ? JsonMapUtils.toJson(info) : null, null);
    }

    @Override
    public final CheckPopUpEntry createEntry(PdpViewModel pdpViewModel, SceneType sceneType) {
        return buildPopUpEntry(pdpViewModel, sceneType);
    }

    @Override
    public final void refreshPopUp(PdpViewModel pdpViewModel, String str) {
        PopUpHandler.dispatchRefresh(this, pdpViewModel, "c5815.d14808", str);
    }

    @Override
    public final void handleResponse(PopUpResponseData popUpResponseData, PdpViewModel pdpViewModel, String str) {
        PopUpHandler.handlePopUp(popUpResponseData, pdpViewModel, str);
    }

    @Override
    public final void preparePopUp(PdpViewModel pdpViewModel, SceneType sceneType, String str, JSONObject jSONObject) {
        CheckPopUpEntry buildPopUpEntry = buildPopUpEntry(pdpViewModel, sceneType);
        // The caller's string becomes showPopup's seventh argument, and the eighth is null.
        showPopup(pdpViewModel, buildPopUpEntry.couponContext, buildPopUpEntry.triggerType, buildPopUpEntry.selectedAddressId, buildPopUpEntry.shipToAddr, buildPopUpEntry.passThroughParams, str, null);
    }

    @Override
    public final void showPopup(PdpViewModel pdpViewModel, String str, Integer num, String str2, List<Region> list, String str3, String str4, String str5) {
        PopUpHandler.dispatchShow(this, pdpViewModel, str, num, str2, list, str3, str4, str5);
    }
}
