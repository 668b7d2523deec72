/*
 * Decides whether the e-commerce live preview card should show for a feed item's live context. The
 * checks run in order: a reversal setting that turns the component off, a preload result that can
 * limit cards to items whose previous aweme id is preloaded, commerce goods and permission on the
 * room (ads also need an extra flag), and finally promotion info complete enough to display. A
 * failed check returns false, and only a full promotion chain returns true.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.LiveCardComponentReversalConfigSetting;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService;
import com.ss.android.ugc.aweme.feed.adapter.widget.EcLiveFeedPreviewCardWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.FYPCommerceStruct;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.OecLivePreviewRoomData;
import com.ss.android.ugc.aweme.feed.model.live.PreviewPromotionInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

import kotlin.Pair;

public final class EcLiveCardEligibility {
    public static boolean isEligible(PreviewLiveContextData previewLiveContextData) {
        // When the reversal setting is on for this component's name, the card is never eligible,
        // whatever the data.
        if (LiveCardComponentReversalConfigSetting.reversalComponent(EcLiveFeedPreviewCardWidget.Companion.getComponentName().getValue())) {
            return false;
        }
        Pair<Boolean, List<String>> preloadResult = ServiceManager.get().getService(IEcommerceLiveService.class).getPreloadResult();
        // With the preload flag set, the previous aweme id must appear in the preload list; with
        // the flag clear, this check is skipped.
        if (preloadResult.getFirst().booleanValue()) {
            if (previewLiveContextData == null) {
                return false;
            }
            String str = previewLiveContextData.previousAweme;
            if (str == null || !preloadResult.getSecond().contains(str)) {
                return false;
            }
        }
        if (previewLiveContextData != null) {
            Aweme aweme = previewLiveContextData.aweme;
            if (aweme != null && previewLiveContextData.roomStruct != null) {
                Logger.i(EcLiveFeedPreviewCardWidget.TAG, StringBuilderPool.build(StringBuilderPool.newBuilder().append("liveHolderSelected, isAd = ").append(aweme.isAd()).append(" , hasCommerceGoods = ").append(previewLiveContextData.roomStruct.hasCommerceGoods).append(" , commercePermission = ").append(previewLiveContextData.roomStruct.commercePermission)));
                boolean z = false;
                // Example: hasCommerceGoods true and commercePermission 1 give z true; permission
                // 0 or no goods give false.
                if (previewLiveContextData.roomStruct.hasCommerceGoods && previewLiveContextData.roomStruct.commercePermission > 0) {
                    z = true;
                }
                // Ads also need the enableAdEcLive flag, while other items need only z.
                if (aweme.isAd()) {
                    if (!((Boolean) ConstantHolder4.enableAdEcLive$delegate.getValue()).booleanValue() || !z) {
                        return false;
                    }
                } else if (!z || previewLiveContextData == null) {
                    return false;
                }
                LiveRoomStruct liveRoomStruct = previewLiveContextData.roomStruct;
                if (liveRoomStruct != null) {
                    FYPCommerceStruct fYPCommerceStruct = liveRoomStruct.fypCommerceStruct;
                    if (fYPCommerceStruct != null) {
                        OecLivePreviewRoomData oecLivePreviewRoomDataObject = fYPCommerceStruct.getOecLivePreviewRoomDataObject();
                        if (oecLivePreviewRoomDataObject != null) {
                            PreviewPromotionInfo previewPromotionInfo = oecLivePreviewRoomDataObject.getPreviewPromotionInfo();
                            // Each of the three display parts needs at least one source: an icon
                            // or an icon list, a second line or a benefit line, and a first line
                            // or price info. Example: icons and price info but neither a second
                            // line nor a benefit line returns false.
                            if (previewPromotionInfo != null
                                    && (previewPromotionInfo.getIcon() != null || previewPromotionInfo.getIcons() != null)
                                    && (previewPromotionInfo.getSecondLine() != null || previewPromotionInfo.getPreviewBenefitLine() != null)
                                    && (previewPromotionInfo.getFirstLine() != null || previewPromotionInfo.getPreviewPriceInfo() != null)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached for a null context, aweme or room struct, and for any missing link in the
        // promotion chain.
        return false;
    }
}
