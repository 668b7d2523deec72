/*
 * Converts a raw FeedResponse4 into a PaidContentVideoListResponse. When biz_code is null or 0, it
 * maps every field: video lists go through PaidVideoItemConverter, paging and continue-watching
 * info are rebuilt, purchase options get their prices and categories, and the collection and
 * paywall objects pass through a Gson round trip. Missing wrapper values get defaults such as 0,
 * false or an empty string. Any other biz_code yields an empty response that carries only the code
 * and the message. The singleton holds no state, so one instance serves every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.ContinueStatus;
import com.ss.android.ugc.aweme.model.ContinueWatchingInfo;
import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse;
import com.ss.android.ugc.aweme.model.PaidVideoItem;
import com.ss.android.ugc.aweme.model.PaidVideoListPageInfo;
import com.ss.android.ugc.aweme.model.PaywallInfoModel;
import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.aweme.model.PurchaseCategory;
import com.ss.android.ugc.aweme.model.PurchaseOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * apply casts its argument to FeedResponse4, so any other input throws ClassCastException.
 */
public final class PaidVideoListResponseMapper<T, R> implements ResultMapper {
    public static final PaidVideoListResponseMapper INSTANCE = new PaidVideoListResponseMapper();

    @Override
    public final Object apply(Object o) {
        FeedResponse4 response = (FeedResponse4) o;
        String bizMsg;
        Integer bizCode = response.biz_code;
        // A null biz_code counts as success, just like 0. For example, a biz_code of 0 or an
        // absent one takes the full mapping, while a biz_code of 5 skips to the empty response at
        // the end.
        if (bizCode == null || bizCode == 0) {
            // The getClass calls on singletons only touch the instance; the conversion itself uses
            // static methods.
            PaidVideoItemConverter.INSTANCE.getClass();
            List<PaidVideoInfo> paidVideos = response.paid_videos;
            // collectionSizeOrDefault presizes the list to the source size, or to 10 if the source
            // is not a Collection. paid_videos is iterated without a null check, so it must be
            // present.
            Collection<PaidVideoItem> videoItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paidVideos, 10));

            for (PaidVideoInfo videoInfo : paidVideos) {
                PaidVideoItemConverter.INSTANCE.getClass();
                videoItems.add(PaidVideoItemConverter.toPaidVideoItem(videoInfo));
            }
            List<PaidVideoItem> videos = (List<PaidVideoItem>) videoItems;

            // page_info must be non-null. A null curr_page becomes page 0, and a Long page is
            // narrowed to int, so values above Integer.MAX_VALUE wrap.
            boolean hasBefore = response.page_info.has_before;
            boolean hasNext = response.page_info.has_next;
            Long currPage = response.page_info.curr_page;
            PaidVideoListPageInfo pageInfo = new PaidVideoListPageInfo(hasBefore, hasNext, currPage != null ? (int) currPage.longValue() : 0);
            ContinueWatching continue_watching_info = response.continue_watching_info;
            ContinueWatchingInfo continueInfo;
            // Without continue-watching info, the index is 0 and the status is UNKNOWN. With it,
            // the video index must be non-null, and the status code is looked up in
            // ContinueStatus.map, falling back to UNKNOWN for codes that are not in the map.
            if (continue_watching_info != null) {
                int videoIndex = (int) continue_watching_info.continue_watching_video_index.longValue();
                ContinueStatusCompanion companion = ContinueStatus.Companion;
                int status = continue_watching_info.continue_watching_status;
                companion.getClass();
                ContinueStatus continueStatus = ContinueStatus.map.get(status);
                if (continueStatus == null) continueStatus = ContinueStatus.UNKNOWN;
                continueInfo = new ContinueWatchingInfo(videoIndex, continueStatus, false);
            } else {
                ContinueStatus continueStatus = ContinueStatus.UNKNOWN;
                continueInfo = new ContinueWatchingInfo(0, continueStatus, false);
            }
            Boolean hasPurchased = response.has_purchased;
            boolean hasPurchasedValue = hasPurchased != null ? hasPurchased : false;
            // num_videos is unboxed without a check, so it must be present.
            int numVideos = (int) response.num_videos.longValue();
            boolean hasPreviewVideo = response.has_preview;
            boolean hasIntroPreview = response.has_intro;
            Integer firstUnpurchasedSeqId = response.first_unpurchased_seq_id;
            Integer preselectIndex = response.preselect_index;

            PaidVideoInfo introPreviewVideoInfo = response.intro_preview_video;
            // The intro preview is converted only when present; otherwise this field is null.
            PaidVideoItem paidVideoItem = introPreviewVideoInfo != null ? PaidVideoItemConverter.toPaidVideoItem(introPreviewVideoInfo) : null;
            List<PurchaseOption> purchaseOptions;
            List<PurchaseOption2> purchase_options = response.purchase_options;
            // A null purchase_options stays null rather than becoming an empty list.
            if (purchase_options != null) {
                Collection<PurchaseOption> optionItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purchase_options, 10));

                for (PurchaseOption2 purchaseOption : purchase_options) {
                    PaidVideoItemConverter.INSTANCE.getClass();
                    Long num_videos = purchaseOption.num_videos;
                    // A missing video count becomes 0.
                    int optionNumVideos = num_videos != null ? (int) num_videos.longValue() : 0;
                    Price4 price = purchaseOption.price;
                    PriceInfo priceInfo = null;
                    // A price is built only when present. A missing diamond_id becomes 0, while
                    // iap_id and price_in_usd pass through as they are.
                    if (price != null) {
                        Long diamondId = price.diamond_id;
                        long diamondId2 = diamondId != null ? diamondId.longValue() : 0;
                        priceInfo = new PriceInfo(diamondId2, price.iap_id, price.price_in_usd);
                    }

                    String title = purchaseOption.title;
                    if (title == null) title = "";

                    Integer purchaseCatCode = purchaseOption.purchase_category;
                    PurchaseCategory purchaseCategory;
                    // A missing category code gives PURCHASE_CATEGORY_DEFAULT_OPTION, while a
                    // present code that is absent from PurchaseCategory.map gives UNKNOWN. For
                    // example, null maps to the default option and an unmapped code maps to
                    // UNKNOWN.
                    if (purchaseCatCode != null) {
                        int code = purchaseCatCode;
                        PurchaseCategory.Companion.getClass();
                        PurchaseCategory cat = PurchaseCategory.map.get(code);
                        if (cat == null) {
                            cat = PurchaseCategory.UNKNOWN;
                        }
                        purchaseCategory = cat != null ? cat : PurchaseCategory.PURCHASE_CATEGORY_DEFAULT_OPTION;
                    } else {
                        purchaseCategory = PurchaseCategory.PURCHASE_CATEGORY_DEFAULT_OPTION;
                    }

                    Price4 discountedPrice = purchaseOption.discounted_price;
                    PriceInfo discountedPriceInfo = null;
                    // The discounted price follows the same rules as the regular price, including
                    // diamond_id defaulting to 0.
                    if (discountedPrice != null) {
                        Long diamondId = discountedPrice.diamond_id;
                        long diamondId2 = diamondId != null ? diamondId.longValue() : 0;
                        discountedPriceInfo = new PriceInfo(diamondId2, discountedPrice.iap_id, discountedPrice.price_in_usd);
                    }

                    // discount_string, discount_id, is_hot and is_best pass through and may be
                    // null; only the percentage gets a default, 0.
                    String discountString = purchaseOption.discount_string;
                    Long discountId = purchaseOption.discount_id;
                    Boolean isHot = purchaseOption.is_hot;
                    Integer discountPct = purchaseOption.discount_percentage;
                    int discountPercentage = discountPct != null ? discountPct.intValue() : 0;
                    Boolean isBest = purchaseOption.is_best;

                    optionItems.add(new PurchaseOption(
                            optionNumVideos,
                            priceInfo,
                            title,
                            purchaseCategory,
                            discountedPriceInfo,
                            discountString,
                            discountId,
                            isHot,
                            discountPercentage,
                            isBest
                    ));
                }
                purchaseOptions = (List<PurchaseOption>) optionItems;
            } else {
                purchaseOptions = null;
            }

            Integer innerFeedExp = response.inner_feed_order_submission_exp;
            CollectionDetailModel collectionDetailModel = null;
            PaidCourseInfo collection = response.collection;
            if (collection != null) {
                // The collection is serialized to JSON and parsed back as CollectionDetailModel,
                // so fields match by their JSON names. Any failure in that round trip yields null
                // instead of aborting the whole mapping.
                try {
                    GsonHelper2.INSTANCE.getClass();
                    String json = GsonHelper2.getGson().toJson(collection);
                    collectionDetailModel = (CollectionDetailModel) GsonHelper2.getGson().fromJson(json, CollectionDetailModel.class);
                } catch (Throwable th) {
                    collectionDetailModel = null;
                }
            }

            boolean isLimitedFree = response.is_limited_free != null ? response.is_limited_free.booleanValue() : false;
            boolean showLimitedFreePop = response.show_limited_free_pop != null ? response.show_limited_free_pop.booleanValue() : false;
            // In this branch biz_code is null or 0, so this value is always 0.
            int bizCodeValue = response.biz_code != null ? response.biz_code.intValue() : 0;
            bizMsg = response.biz_msg;
            if (bizMsg == null) bizMsg = "";

            PaywallInfoModel paywallInfoModel = null;
            PaywallInfo paywallInfo = response.paywall_info;
            if (paywallInfo != null) {
                // Uses the same Gson round trip and the same failure rule as the collection.
                try {
                    GsonHelper2.INSTANCE.getClass();
                    String json2 = GsonHelper2.getGson().toJson(paywallInfo);
                    paywallInfoModel = (PaywallInfoModel) GsonHelper2.getGson().fromJson(json2, PaywallInfoModel.class);
                } catch (Throwable th) {
                    paywallInfoModel = null;
                }
            }

            List<PaidVideoItem> previousPaidVideos = null;
            List<PaidVideoInfo> previousPaidVideosInfo = response.previous_paid_videos;
            // Unlike paid_videos, previous_paid_videos is optional and stays null when absent.
            if (previousPaidVideosInfo != null) {
                Collection<PaidVideoItem> previousItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPaidVideosInfo, 10));

                for (PaidVideoInfo videoInfo : previousPaidVideosInfo) {
                    PaidVideoItemConverter.INSTANCE.getClass();
                    previousItems.add(PaidVideoItemConverter.toPaidVideoItem(videoInfo));
                }
                previousPaidVideos = (List<PaidVideoItem>) previousItems;
            }

            // The argument order must match the PaidContentVideoListResponse constructor. Many
            // neighbouring arguments share a type, so swapping two of them would still compile.
            return new PaidContentVideoListResponse(
                    videos, pageInfo, continueInfo, hasPurchasedValue, numVideos, hasPreviewVideo, hasIntroPreview,
                    firstUnpurchasedSeqId, preselectIndex, paidVideoItem, innerFeedExp, collectionDetailModel,
                    isLimitedFree, showLimitedFreePop, purchaseOptions, bizCodeValue, bizMsg,
                    paywallInfoModel, previousPaidVideos
            );
        }

        // biz_code != 0: error path
        PaidVideoItemConverter.INSTANCE.getClass();

        // This path is reached only when biz_code is non-null and non-zero, so the fallback to 0
        // never applies here.
        int bizCodeValue = response.biz_code != null ? response.biz_code.intValue() : 0;
        bizMsg = response.biz_msg;
        if (bizMsg == null) bizMsg = "";

        // The error response has empty lists, no paging, an UNKNOWN continue status and no
        // purchase options. Its seventh argument is true, so hasIntroPreview is reported as true.
        // Previous videos become an empty list here, whereas a successful response without them
        // gives null.
        List<PaidVideoItem> emptyVideos = new ArrayList<>();
        PaidVideoListPageInfo emptyPageInfo = new PaidVideoListPageInfo(false, false, 0);
        ContinueWatchingInfo emptyContinueInfo = new ContinueWatchingInfo(0, ContinueStatus.UNKNOWN, false);
        List<PaidVideoItem> emptyPreviousVideos = new ArrayList<>();

        return new PaidContentVideoListResponse(
                emptyVideos, emptyPageInfo, emptyContinueInfo, false, 0, false, true,
                null, null, null, null, null,
                false, false, null, bizCodeValue, bizMsg,
                null, emptyPreviousVideos
        );
    }
}
