/*
 * Function1 that fills a LaneParams with tracking fields for an event on one review media item. It
 * adds the common params through ReviewTracker, then the page, product and quit type. Load state
 * and stay time come from the shared tracker, then photo and video ids, video duration, photo
 * count and fields from the review info. Missing media or info values become empty strings or 0;
 * rate stays null and is_third_party is left out. Returns Unit so it can act as a Kotlin lambda.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the tracking parameters of a review media event.
 */
public final class ReviewMediaEventParams extends Lambda implements Function1 {
    public final ReviewImageItem2 $reviewItem;
    public final String $eventName;
    /**
     * pendingItems and startTime are read when invoke runs, not at construction, so is_load_data
     * and stay_time reflect the moment the event is sent.
     */
    public final ReviewTracker helper;
    public final String $productId;
    public final String $quitType;
    public final String $pageName;
    public final int $photoCount;
    public final Integer $previousPageType;
    public final int $itemOrder;

    public ReviewMediaEventParams(
            ReviewTracker helper,
            String eventName,
            String pageName,
            Integer previousPageType,
            String productId,
            String quitType,
            int itemOrder,
            ReviewImageItem2 reviewItem,
            int photoCount) {
        super(1);
        this.helper = helper;
        this.$eventName = eventName;
        this.$pageName = pageName;
        this.$previousPageType = previousPageType;
        this.$productId = productId;
        this.$quitType = quitType;
        this.$itemOrder = itemOrder;
        this.$reviewItem = reviewItem;
        this.$photoCount = photoCount;
    }

    @Override
    public final Object invoke(Object o) {
        LaneParams laneParams = (LaneParams) o;
        ReviewTracker.addCommonParams(laneParams, $eventName);
        laneParams.plusAssign("page_name", $pageName);

        Integer lastPageType = $previousPageType;
        // previous_page is added only for the shop-tab review gallery source; for any other or
        // null type the key is absent.
        if (lastPageType != null && lastPageType.intValue() == ReviewGallerySource.SHOP_TAB_REVIEW_GALLERY.getType()) {
            laneParams.plusAssign("previous_page", "shop");
        }

        // A null product id is sent as an empty string.
        laneParams.plusAssign("product_id", $productId == null ? "" : $productId);
        laneParams.plusAssign("quit_type", $quitType);
        // Sent as 1 while the tracker still has pending items, else 0.
        laneParams.plusAssign("is_load_data", helper.pendingItems.isEmpty() ? 0 : 1);
        // Elapsed-realtime difference, assuming startTime came from the same clock; for example,
        // startTime 5000 and now 8200 gives 3200.
        laneParams.plusAssign("stay_time", SystemClock.elapsedRealtime() - helper.startTime);
        laneParams.plusAssign("item_order", $itemOrder);
        ReviewMedia reviewMedia = $reviewItem.media;
        Image image;
        String imageUri;
        String videoId = "";
        // A null at any step from media to image to uri yields an empty photo_id.
        String string = (reviewMedia == null || (image = reviewMedia.image) == null || (imageUri = image.getUri()) == null) ? "" : imageUri;
        laneParams.plusAssign("photo_id", string);

        ReviewMedia reviewMedia1 = $reviewItem.media;
        Video video;
        String id;
        // video_id stays empty unless media, video and id are all present.
        if (reviewMedia1 != null && (video = reviewMedia1.video) != null && (id = video.id) != null) {
            videoId = id;
        }
        laneParams.plusAssign("video_id", videoId);

        ReviewMedia reviewMedia2 = $reviewItem.media;
        Video video2;
        Double duration;
        Number wholeDuration;
        if (reviewMedia2 != null && (video2 = reviewMedia2.video) != null && (duration = video2.duration) != null) {
            // The duration is multiplied by 1000; for example, 12.5 becomes 12500.0 as a Double.
            // Without a duration, the Integer 0 is sent.
            wholeDuration = duration * 1000;
        } else {
            wholeDuration = 0;
        }
        laneParams.plusAssign("whole_duration", wholeDuration);

        laneParams.plusAssign("photo_cnt", $photoCount);
        ReviewInfo reviewInfo = $reviewItem.info;
        // rate is passed as null when the review info is missing.
        laneParams.plusAssign("rate", reviewInfo == null ? null : reviewInfo.rate);

        ReviewInfo reviewInfo2 = $reviewItem.info;
        laneParams.plusAssign("is_self", reviewInfo2 != null && reviewInfo2.isSelf ? 1 : 0);
        // The info may be null here; ReviewTracker adds its own review-info fields.
        ReviewTracker.addReviewInfoParams(laneParams, $reviewItem.info);

        ReviewInfo reviewInfo3 = $reviewItem.info;
        String title;
        // Counts the title in UTF-16 chars, or 0 when info or title is null.
        int titleLength = (reviewInfo3 == null || (title = reviewInfo3.title) == null) ? 0 : title.length();
        laneParams.plusAssign("title_len", titleLength);
        ReviewInfo reviewInfo4 = $reviewItem.info;
        laneParams.plusAssign("is_local", reviewInfo4 == null || !reviewInfo4.isLocal ? 0 : 1);

        ReviewInfo reviewInfo5 = $reviewItem.info;
        Integer thirdParty = reviewInfo5 == null ? null : reviewInfo5.thirdParty;
        // is_third_party is left out entirely when unknown, not defaulted to 0.
        if (thirdParty != null) {
            laneParams.plusAssign("is_third_party", thirdParty.intValue());
        }
        return Unit.INSTANCE;
    }
}
