/*
 * Function1 that fills a LaneParams with tracking fields for a review media item being shown. It
 * adds common params, page name, optional shop previous_page, product id and item order. Then come
 * photo and video ids, duration times 1000, photo count and info fields, with addReviewInfoParams
 * called last. Unlike ReviewMediaEventParams, it sends no quit type, load state or stay time.
 * Missing media or info values become empty strings or 0, rate stays null, and is_third_party is
 * left out.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the tracking parameters of a review media item being shown.
 */
public final class ReviewMediaShowParams
        extends Lambda
        implements Function1 {
    public final ReviewImageItem2 $reviewItem;
    public final String $eventName;
    /**
     * Only its static helpers are used here; none of its fields are read in invoke.
     */
    public final ReviewTracker helper;
    public final int $itemOrder;
    public final int $photoCount;
    public final String $productId;
    public final String $pageName;
    public final Integer $previousPageType;

    public ReviewMediaShowParams(
            ReviewTracker helper,
            String eventName,
            String pageName,
            Integer previousPageType,
            String productId,
            int itemOrder,
            ReviewImageItem2 reviewItem,
            int photoCount) {
        super(1);
        this.helper = helper;
        this.$eventName = eventName;
        this.$pageName = pageName;
        this.$previousPageType = previousPageType;
        this.$productId = productId;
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
        // Only the shop-tab gallery source adds previous_page=shop; otherwise the key is not set.
        if (lastPageType != null && lastPageType.intValue() == ReviewGallerySource.SHOP_TAB_REVIEW_GALLERY.getType()) {
            laneParams.plusAssign("previous_page", "shop");
        }

        // A null product id becomes an empty string.
        laneParams.plusAssign("product_id", $productId == null ? "" : $productId);
        laneParams.plusAssign("item_order", $itemOrder);
        ReviewMedia reviewMedia = $reviewItem.media;
        Image image;
        String imageUri;
        String videoId = "";
        // Any null from media to image to uri gives an empty photo_id.
        String string = (reviewMedia == null || (image = reviewMedia.image) == null || (imageUri = image.getUri()) == null) ? "" : imageUri;
        laneParams.plusAssign("photo_id", string);

        ReviewMedia reviewMedia1 = $reviewItem.media;
        Video video;
        String id;
        // video_id stays empty unless media, video and id are all non-null.
        if (reviewMedia1 != null && (video = reviewMedia1.video) != null && (id = video.id) != null) {
            videoId = id;
        }
        laneParams.plusAssign("video_id", videoId);

        ReviewMedia reviewMedia3 = $reviewItem.media;
        Video video2;
        Double duration;
        Number wholeDuration;
        if (reviewMedia3 != null && (video2 = reviewMedia3.video) != null && (duration = video2.duration) != null) {
            // For example, a duration of 8.0 is sent as 8000.0; with no duration, the Integer 0 is
            // sent.
            wholeDuration = duration * 1000;
        } else {
            wholeDuration = 0;
        }
        laneParams.plusAssign("whole_duration", wholeDuration);

        laneParams.plusAssign("photo_cnt", $photoCount);
        ReviewInfo reviewInfo3 = $reviewItem.info;
        // rate is null when info is missing.
        laneParams.plusAssign("rate", reviewInfo3 == null ? null : reviewInfo3.rate);

        ReviewInfo reviewInfo5 = $reviewItem.info;
        String title;
        // The title length is counted in chars, and is 0 when info or title is null.
        int titleLength = (reviewInfo5 == null || (title = reviewInfo5.title) == null) ? 0 : title.length();
        laneParams.plusAssign("title_len", titleLength);

        ReviewInfo reviewInfo4 = $reviewItem.info;
        laneParams.plusAssign("is_local", reviewInfo4 != null && reviewInfo4.isLocal ? 1 : 0);

        ReviewInfo reviewInfo6 = $reviewItem.info;
        laneParams.plusAssign("is_self", reviewInfo6 == null || !reviewInfo6.isSelf ? 0 : 1);

        ReviewInfo reviewInfo7 = $reviewItem.info;

        Integer thirdParty = reviewInfo7 == null ? null : reviewInfo7.thirdParty;
        // This key is added only when the info carries a third-party value.
        if (thirdParty != null) {
            laneParams.plusAssign("is_third_party", thirdParty.intValue());
        }
        // Runs after all the fields above, with info possibly null.
        ReviewTracker.addReviewInfoParams(laneParams, $reviewItem.info);

        return Unit.INSTANCE;
    }
}
