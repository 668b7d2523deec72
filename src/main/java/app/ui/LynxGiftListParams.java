/*
 * Carries the list data for the gift panel page and copies it into the page's init data when
 * configured. configure acts only on the LYNX type with a LynxEventCarrier; other types and
 * carriers are left unchanged.
 */
package app.ui;

import com.bytedance.vmsdk.jsbridge.utils.JavaOnlyMap;

import java.util.List;

public final class LynxGiftListParams extends BaseLynxListener {

    public final List<JavaOnlyMap> giftList;
    public final List<String> campaignGiftList;
    public final List<Long> viewerPicksPanelTopGiftIds;
    public final List<Long> viewerPicksPanelGiftIds;
    public final List<Long> currentWishGiftIds;
    public final List<String> recommendedContents;

    public LynxGiftListParams(List<JavaOnlyMap> giftList, List<String> campaignGiftList, List<Long> top, List<Long> viewerPicksGift, List<Long> currentWishGift, List<String> recommendedContents) {
        this.giftList = giftList;
        this.campaignGiftList = campaignGiftList;
        this.viewerPicksPanelTopGiftIds = top;
        this.viewerPicksPanelGiftIds = viewerPicksGift;
        this.currentWishGiftIds = currentWishGift;
        this.recommendedContents = recommendedContents;
    }

    @Override
    public final void configure(HybridParams hybridParams) {
        switch (hybridParams.getType()) {
            case LYNX:
                if (hybridParams instanceof LynxEventCarrier) {
                    List<JavaOnlyMap> giftList = this.giftList;
                    List<String> campaignGiftList = this.campaignGiftList;
                    List<Long> top = this.viewerPicksPanelTopGiftIds;
                    List<Long> viewerPicksGift = this.viewerPicksPanelGiftIds;
                    List<Long> currentWishGift = this.currentWishGiftIds;
                    List<String> recommendedContents = this.recommendedContents;
                    LynxEventCarrier carrier = (LynxEventCarrier) hybridParams;
                    LynxInitData initData = LynxInitDataFactory.create("");
                    initData.put("gift_list", giftList);
                    // Null optional lists become EmptyList2.INSTANCE so the page sees an empty
                    // list; gift_list is passed as given, including null.
                    initData.put("campaign_gift_list", campaignGiftList == null ? EmptyList2.INSTANCE : campaignGiftList);
                    initData.put("viewer_picks_panel_top_gift_ids", top == null ? EmptyList2.INSTANCE : top);
                    initData.put("viewer_picks_panel_gift_ids", viewerPicksGift == null ? EmptyList2.INSTANCE : viewerPicksGift);
                    initData.put("current_wish_gift_ids", currentWishGift == null ? EmptyList2.INSTANCE : currentWishGift);
                    initData.put("recommended_contents", recommendedContents == null ? EmptyList2.INSTANCE : recommendedContents);
                    // All six keys are set on a fresh init data object, which is then handed to
                    // the carrier in a single update.
                    carrier.updateInitData(initData);
                }
                break;
            default:
                break;
        }
    }
}
