/*
 * Function1 that fills LaneParams for a click on a review video. It adds the common params, a
 * fixed page name and an enter method of click. From the possibly null review info it takes review
 * id, rate, sku and like count, then product id and the post date as yyyyMMdd. Last come previous
 * page, video id, both durations as given, and the self and local flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the tracking parameters of a click on a review video.
 */
public final class ReviewVideoClickParams
        extends Lambda
        implements Function1 {
    public final ReviewInfo $reviewInfo;
    public final String $productId;
    public final String $eventName;

    public final String $wholeDuration;
    public final String $duration;
    public final boolean $isSelf;

    public final String $videoId;
    public final ReviewTracker helper;
    public final String $enterMethod;

    public final Integer $previousPageType;

    public ReviewVideoClickParams(
            ReviewTracker helper,
            String eventName,
            ReviewInfo reviewInfo,
            String productId,
            Integer previousPageType,
            String videoId,
            String wholeDuration,
            String duration,
            boolean isSelf) {
        super(1);
        this.helper = helper;
        this.$eventName = eventName;
        // enter_method is fixed to click and is not a constructor argument.
        this.$enterMethod = "click";
        this.$reviewInfo = reviewInfo;
        this.$productId = productId;
        this.$previousPageType = previousPageType;
        this.$videoId = videoId;
        this.$wholeDuration = wholeDuration;
        this.$duration = duration;
        this.$isSelf = isSelf;
    }

    @Override
    public final Object invoke(Object o) {
        LaneParams laneParams = (LaneParams) o;
        ReviewTracker.addCommonParams(laneParams, $eventName);
        laneParams.plusAssign("page_name", "review_video");
        laneParams.plusAssign("enter_method", $enterMethod);
        // When the review info is null, review_id, rate, sku_id and like_cnt are all sent as null.
        laneParams.plusAssign("review_id", $reviewInfo != null ? $reviewInfo.id : null);

        ReviewInfo reviewInfo = $reviewInfo;
        laneParams.plusAssign("rate", reviewInfo != null ? reviewInfo.rate : null);

        laneParams.plusAssign("product_id", $productId);

        ReviewInfo reviewInfo2 = $reviewInfo;
        laneParams.plusAssign("sku_id", reviewInfo2 != null ? reviewInfo2.skuId : null);

        ReviewInfo reviewInfo3 = $reviewInfo;
        laneParams.plusAssign("like_cnt", reviewInfo3 != null ? reviewInfo3.likeCount : null);
        // Both the formatter and Calendar use the device's default locale and time zone, so one
        // timestamp can format to different days on different devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        Calendar instance = Calendar.getInstance();
        ReviewInfo reviewInfo4 = $reviewInfo;
        String postDate = reviewInfo4 == null ? null : reviewInfo4.postDate;
        // postDate is parsed as a number and treated as epoch milliseconds. A null info, null date
        // or failed parse falls back to 0, the epoch, which formats as 19700101 in UTC.
        Long parsedPostDate = postDate == null ? null : StringNumberUtils.toLongOrNull(postDate);
        long longValue = parsedPostDate == null ? 0L : parsedPostDate;
        instance.setTimeInMillis(longValue);
        laneParams.plusAssign("post_date", simpleDateFormat.format(instance.getTime()));

        Integer num = $previousPageType;
        // Unlike the media params, previous_page is always set: shop for the shop-tab gallery
        // source, otherwise review_video.
        laneParams.plusAssign("previous_page", num != null && num.intValue() == ReviewGallerySource.SHOP_TAB_REVIEW_GALLERY.getType() ? "shop" : "review_video");

        laneParams.plusAssign("video_id", $videoId);

        // Both durations are sent exactly as the caller's strings, with no unit conversion.
        laneParams.plusAssign("whole_duration", $wholeDuration);

        laneParams.plusAssign("duration", $duration);

        laneParams.plusAssign("is_self", $isSelf ? 1 : 0);
        ReviewInfo reviewInfo6 = $reviewInfo;

        // Sent as 0 when the info is missing.
        int isLocal = reviewInfo6 != null && reviewInfo6.isLocal ? 1 : 0;

        laneParams.plusAssign("is_local", isLocal);

        return Unit.INSTANCE;
    }
}
