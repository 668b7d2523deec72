/*
 * Holds gift panel settings captured at construction and applies them to a SparkContext when
 * invoked. It registers a LynxGiftListParams built from the six list fields as the
 * BaseLynxListener service. It then writes each scalar field as a named string or int parameter.
 * The lists travel inside the listener, which puts them into the page's init data, while the
 * scalars go into the parameter map. invoke only reads final fields, so it gives the same settings
 * each time it is called.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.vmsdk.jsbridge.utils.JavaOnlyMap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FansClubGiftPanelConfigurer extends LambdaBase implements Function1 {

    public final String entrance;
    public final String source;
    public final String anchorTag;
    public final boolean duringVw;
    public final long modifyGiftPickId;
    public final long modifyGiftId;
    public final String viewerWishContent;
    public final boolean isPriorityGift;
    public final boolean hasSelectedPriorityGift;
    public final long maximumCount;
    public final long bannerTemplateId;
    public final long importedTemplateId;
    public final long recommendedGiftId;
    public final long recommendedPriorityGiftPrice;
    public final String activityType;
    public final boolean activityOff;
    public final String campaignInfo;
    public final String campaignName;
    public final String campaignActivityId;
    public final List<JavaOnlyMap> giftListParam;
    public final List<String> campaignGiftListParam;
    public final List<Long> topGiftIdsParam;
    public final List<Long> viewerPicksGiftIdsParam;
    public final List<Long> currentWishGiftIdsParam;
    public final List<String> recommendedContentsParam;

    public FansClubGiftPanelConfigurer(
            String entrance,
            String source,
            String anchorTag,
            boolean duringVw,
            long modifyGiftPickId,
            long modifyGiftId,
            String viewerWishContent,
            boolean isPriorityGift,
            boolean hasSelectedPriorityGift,
            long maximumCount,
            long bannerTemplateId,
            long importedTemplateId,
            long recommendedGiftId,
            long recommendedPriorityGiftPrice,
            String activityType,
            boolean activityOff,
            String campaignInfo,
            String campaignName,
            String campaignActivityId,
            List<JavaOnlyMap> giftListParam,
            List<String> campaignGiftListParam,
            List<Long> topGiftIdsParam,
            List<Long> viewerPicksGiftIdsParam,
            List<Long> currentWishGiftIdsParam,
            List<String> recommendedContentsParam) {
        super(1);
        this.entrance = entrance;
        this.source = source;
        this.anchorTag = anchorTag;
        this.duringVw = duringVw;
        this.modifyGiftPickId = modifyGiftPickId;
        this.modifyGiftId = modifyGiftId;
        this.viewerWishContent = viewerWishContent;
        this.isPriorityGift = isPriorityGift;
        this.hasSelectedPriorityGift = hasSelectedPriorityGift;
        this.maximumCount = maximumCount;
        this.bannerTemplateId = bannerTemplateId;
        this.importedTemplateId = importedTemplateId;
        this.recommendedGiftId = recommendedGiftId;
        this.recommendedPriorityGiftPrice = recommendedPriorityGiftPrice;
        this.activityType = activityType;
        this.activityOff = activityOff;
        this.campaignInfo = campaignInfo;
        this.campaignName = campaignName;
        this.campaignActivityId = campaignActivityId;
        this.giftListParam = giftListParam;
        this.campaignGiftListParam = campaignGiftListParam;
        this.topGiftIdsParam = topGiftIdsParam;
        this.viewerPicksGiftIdsParam = viewerPicksGiftIdsParam;
        this.currentWishGiftIdsParam = currentWishGiftIdsParam;
        this.recommendedContentsParam = recommendedContentsParam;
    }

    @Override
    public final Object invoke(Object obj) {
        SparkContext sparkContext = (SparkContext) obj;
        // The listener keeps references to these same list objects. Null lists other than the gift
        // list are swapped for empty ones only when the listener fills its init data.
        LynxGiftListParams listener = new LynxGiftListParams(this.giftListParam, this.campaignGiftListParam, this.topGiftIdsParam, this.viewerPicksGiftIdsParam, this.currentWishGiftIdsParam, this.recommendedContentsParam);
        // It is registered under the base class key, so a lookup of BaseLynxListener on this
        // context returns this gift list listener.
        sparkContext.registerService(BaseLynxListener.class, listener);
        // 100 * 0.73F is the float 73.0, so the height parameter is the string 73.0%.
        sparkContext.putStringParam("height", StringBuilderCache.release(StringBuilderCache.obtain().append(100 * 0.73F).append('%')));
        sparkContext.putStringParam("entrance", this.entrance);
        sparkContext.putStringParam("source", this.source);
        sparkContext.putStringParam("anchor_tag", this.anchorTag);
        // Booleans are sent as ints, 1 for true and 0 for false.
        sparkContext.putIntParam(this.duringVw ? 1 : 0, "is_during_vw");
        // The pick id is sent as decimal text, which keeps its full long value, unlike the int
        // parameters below.
        sparkContext.putStringParam("modify_gift_pick_id", String.valueOf(this.modifyGiftPickId));
        // Long ids, counts and prices are narrowed to int with a plain cast, which keeps only the
        // low 32 bits; e.g. 4294967297 becomes 1.
        sparkContext.putIntParam((int) this.modifyGiftId, "modify_gift_id");
        sparkContext.putStringParam("viewer_wish_content", this.viewerWishContent);
        sparkContext.putIntParam(this.isPriorityGift ? 1 : 0, "is_priority_gift");
        sparkContext.putIntParam(this.hasSelectedPriorityGift ? 1 : 0, "has_selected_priority_gift");
        sparkContext.putIntParam((int) this.maximumCount, "maximum_count");
        sparkContext.putIntParam((int) this.bannerTemplateId, "banner_template_id");
        sparkContext.putIntParam((int) this.importedTemplateId, "imported_template_id");
        sparkContext.putIntParam((int) this.recommendedGiftId, "recommended_gift_id");
        sparkContext.putIntParam((int) this.recommendedPriorityGiftPrice, "recommended_priority_gift_price");
        sparkContext.putStringParam("activity_type", this.activityType);
        // This one is inverted: activityOff true sends is_activity_on 0, and false sends 1.
        sparkContext.putIntParam(this.activityOff ? 0 : 1, "is_activity_on");
        sparkContext.putStringParam("campaign_info", this.campaignInfo);
        sparkContext.putStringParam("campaign_name", this.campaignName);
        sparkContext.putStringParam("campaign_activity_id", this.campaignActivityId);
        // Sent as 1 whatever the fields hold.
        sparkContext.putIntParam(1, "is_priority_enable");
        return Unit.INSTANCE;
    }
}
