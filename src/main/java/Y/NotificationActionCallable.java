/*
 * Reports a user action on a notification through the network API held by the incentive bridge,
 * either for a referral feed banner (kind 0) or for an incentive share card (kind 1). Each path
 * returns the ListenableFuture from requestOnNotificationAction, or null when the bridge or its
 * API is absent, so callers must handle null. A missing notification id is sent as an empty string
 * rather than null.
 */
package Y;

import X.IncentiveManagerHolder;
import X.IncentiveShareCardHolder;
import X.ListUtils;
import X.ReferralBannerView;
import X.TouchPointBridge;
import X.TraceLogger;

import com.bytedance.touchpoint.api.interfaces.INetworkApi;
import com.bytedance.touchpoint.api.model.IncentiveShareCard;
import com.bytedance.touchpoint.api.model.Picture;
import com.bytedance.touchpoint.api.model.ReferralFeedBanner;
import com.bytedance.touchpoint.api.model.TaskDoneReponse;
import com.bytedance.touchpoint.api.model.Video;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;

public class NotificationActionCallable implements Callable<Object> {
    /**
     * A ReferralBannerView for kind 0 or an IncentiveShareCardHolder for kind 1; action is
     * forwarded unchanged as the action code.
     */
    public Object context;
    public int action;
    public final int kind;

    public NotificationActionCallable(Object context, int action, int kind) {
        this.kind = kind;
        this.context = context;
        this.action = action;
    }

    @Override
    public final Object call() {
        switch(kind){
            case 0:{
                return notifyReferralAction(this);
            }
            case 1:{
                return notifyIncentiveAction(this);
            }
        }
        return null;
    }

    public static final Object notifyReferralAction(NotificationActionCallable task){
        TraceLogger.begin("ReferralFeedManager@9c3a.mobNotificationAction$1");
        TouchPointBridge bridge = IncentiveManagerHolder.INSTANCE.getBridge();
        ListenableFuture<TaskDoneReponse> future = null;
        if (bridge != null) {
            INetworkApi api = bridge.getApi();
            if (api != null) {
                ReferralBannerView bannerView = (ReferralBannerView)task.context;
                ReferralFeedBanner banner = bannerView.banner;
                String notificationId;
                // Falls back to "" when the banner or its id is null, so the request never
                // receives a null id.
                if (banner == null || (notificationId = banner.notificationId) == null) {
                    notificationId = "";
                }
                int action = task.action;
                String traceId = bannerView.getTraceId();
                ReferralBannerView currentView = (ReferralBannerView)task.context;
                ReferralFeedBanner currentBanner = currentView.banner;
                Integer bannerType;
                int showCount;
                // Only a bannerType of exactly 1 reads the picture list; a null type or any other
                // value, such as 2, reads the video list instead.
                if (currentBanner != null && (bannerType = currentBanner.bannerType) != null && bannerType.intValue() == 1) {
                    ReferralFeedBanner pictureBanner = currentView.banner;
                    List<Picture> pictures;
                    Picture picture;
                    Integer multiShowCount;
                    // Looks up the picture at bannerIndex, and any null along the way gives
                    // showCount 0. Example: bannerIndex 1 with a second picture whose
                    // multiShowCount is 4 sends 4.
                    if (pictureBanner != null && (pictures = pictureBanner.pictures) != null
                            && (picture = (Picture)ListUtils.getItemAt(currentView.bannerIndex, pictures)) != null
                            && (multiShowCount = picture.multiShowCount) != null) {
                        showCount = multiShowCount;
                    } else {
                        showCount = 0;
                    }
                } else {
                    ReferralFeedBanner videoBanner = currentView.banner;
                    List<Video> videos;
                    Video video;
                    if (videoBanner != null && (videos = videoBanner.videos) != null
                            && (video = (Video)ListUtils.getItemAt(currentView.bannerIndex, videos)) != null) {
                        // The video's multiShowCount is read directly, with no null check like the
                        // one the picture's Integer gets.
                        showCount = video.multiShowCount;
                    } else {
                        showCount = 0;
                    }
                }
                // The source is tagged "feed_banner", and the two trailing arguments are fixed at
                // 0 and null.
                future = api.requestOnNotificationAction(notificationId, action, "feed_banner", traceId, showCount, 0, null);
            }
        }

        TraceLogger.end("ReferralFeedManager@9c3a.mobNotificationAction$1");
        return future;
    }

    public static final Object notifyIncentiveAction(NotificationActionCallable task){
        TraceLogger.begin("IncentiveShareCardManager@7a4a.mobNotificationAction$1");
        TouchPointBridge bridge = IncentiveManagerHolder.INSTANCE.getBridge();
        INetworkApi api;
        ListenableFuture<TaskDoneReponse> future;
        if (bridge != null && (api = bridge.getApi()) != null) {
            IncentiveShareCard card = ((IncentiveShareCardHolder)task.context).shareCard;
            String notificationId;
            if (card == null || (notificationId = card.notificationId) == null) {
                notificationId = "";
            }
            // The card path sends an empty trace id and a show count of 0, tagged "feed_card".
            future = api.requestOnNotificationAction(notificationId, task.action, "feed_card", "", 0, 0, null);
        } else {
            future = null;
        }

        TraceLogger.end("IncentiveShareCardManager@7a4a.mobNotificationAction$1");
        return future;
    }

}
