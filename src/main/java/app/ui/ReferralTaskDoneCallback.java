/*
 * Task-done callback for a SpecialCardBanner that, on success, rebuilds the card from the first
 * returned touch point whose id is 8, and otherwise shows a toast and dismisses the banner. Both
 * methods first clear the confirm button's loading state. A success that yields no such touch
 * point, including null data or a null list, falls through to the same toast and dismiss as
 * onFail.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.FeedBannerSpecialCardPicture;
import com.bytedance.touchpoint.api.model.ReferralFeedBanner;
import com.bytedance.touchpoint.api.model.SubTitle;
import com.bytedance.touchpoint.api.model.TaskDoneData;
import com.bytedance.touchpoint.api.model.TaskDoneReponse;
import com.bytedance.touchpoint.api.model.TouchPoint;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public final class ReferralTaskDoneCallback implements TaskDoneCallback {
    public final SpecialCardBanner manager;

    public ReferralTaskDoneCallback(SpecialCardBanner specialCardBanner) {
        this.manager = specialCardBanner;
    }

    @Override
    public final void onSuccess(TaskDoneData data, TaskDoneReponse reponse) {
        LoadingButton confirmButton = this.manager.confirmButton;
        if (confirmButton != null) {
            confirmButton.setLoading(false);
        }
        // mactNoClaimable restyles the pendant coin text whether or not a touch point is found.
        if (data != null && data.mactNoClaimable) {
            PendantManagerHolder.getPendantManager().applyCoinTextStyle();
        }
        if (data != null) {
            List<TouchPoint> touchPointData = data.touchPointData;
            if (touchPointData != null) {
                Iterator<TouchPoint> iterator = touchPointData.iterator();
                TouchPoint point;
                // first touch point with id 8
                do {
                    // Reaching the end without a match leaves point null; an empty list gives null
                    // at once.
                    if (!iterator.hasNext()) {
                        point = null;
                        break;
                    }
                    point = iterator.next();
                } while (point.touchPointId != 8);
                // A match always returns before the toast below, even when no context, picture
                // list or subtitle exists.
                if (point != null) {
                    SpecialCardBanner cardBanner = this.manager;
                    // The touch point's data JSON is parsed into a ReferralFeedBanner, which then
                    // takes its id and name from the touch point.
                    ReferralFeedBanner banner = JsonConverter.fromJson(point.data, ReferralFeedBanner.class);
                    banner.touchPointId = point.touchPointId;
                    banner.touchPointName = point.touchPointName;
                    Integer launchPlanId = point.launchPlanId;
                    // A missing launchPlanId defaults to -1 and missing abVersions to an empty
                    // string.
                    banner.launchPlanId = launchPlanId == null ? Integer.valueOf(-1) : launchPlanId;
                    String abVersions = point.abVersions;
                    banner.abVersions = abVersions == null ? "" : abVersions;
                    // currentBanner is replaced even when there is no context to bind it.
                    cardBanner.currentBanner = banner;
                    Context context = cardBanner.context;
                    if (context != null) {
                        cardBanner.bindBanner(banner, context);
                        List<FeedBannerSpecialCardPicture> feedBannerSpecialCardPicture = banner.feedBannerSpecialCardPicture;
                        if (feedBannerSpecialCardPicture != null) {
                            // Only the picture at the banner's pictureIndex supplies the subtitle
                            // shown in subTitleView.
                            FeedBannerSpecialCardPicture picture = ListProtector.get(feedBannerSpecialCardPicture,
                                    cardBanner.pictureIndex);
                            if (picture != null) {
                                SubTitle subTitle = picture.subTitle;
                                if (subTitle != null) {
                                    cardBanner.showSubTitle(subTitle, cardBanner.subTitleView);
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
            }
        }
        // Reached with null data, a null list or no touch point with id 8.
        ActivityStack activityStack = ActivityStack.INSTANCE;
        WatchTaskHost watchTaskHost = (WatchTaskHost) activityStack.getCachedTask(0);
        if (watchTaskHost != null) {
            Activity currentActivity = watchTaskHost.getCurrentActivity();
            if (currentActivity != null) {
                // The toast needs the current activity of the WatchTaskHost from getCachedTask(0);
                // without one no toast appears, but the dismiss below still runs.
                ToastBuilder toastBuilder = new ToastBuilder(currentActivity);
                toastBuilder.setText(R.string.iwr);
                toastBuilder.show();
            }
        }
        BannerService bannerService = (BannerService) activityStack.getCachedTask(8);
        if (bannerService != null) {
            bannerService.dismiss();
            return;
        }
    }

    @Override
    public final void onFail() {
        // Failure mirrors the no-match success path: stop loading, show the toast, dismiss the
        // banner.
        LoadingButton confirmButton = this.manager.confirmButton;
        if (confirmButton != null) {
            confirmButton.setLoading(false);
        }
        ActivityStack activityStack = ActivityStack.INSTANCE;
        WatchTaskHost watchTaskHost = (WatchTaskHost) activityStack.getCachedTask(0);
        if (watchTaskHost != null) {
            Activity currentActivity = watchTaskHost.getCurrentActivity();
            if (currentActivity != null) {
                ToastBuilder toastBuilder = new ToastBuilder(currentActivity);
                toastBuilder.setText(R.string.iwr);
                toastBuilder.show();
            }
        }
        BannerService bannerService = (BannerService) activityStack.getCachedTask(8);
        if (bannerService != null) {
            bannerService.dismiss();
        }
    }
}
