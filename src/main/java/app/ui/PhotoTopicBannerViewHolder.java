/*
 * A RecyclerView row for a photo-topic banner on the personal homepage. A click first reports the
 * ENTER read status to the callbacks. In the mode gated by SettingModeFlag45 it opens the photo
 * creation route, filled from the banner, resets banner counters in BannerStatsReporter storage,
 * and logs a click event. In other modes it opens the banner's own URL and posts a click runnable.
 * Event logging is pushed to a shared executor, and the session id and banner are read from this
 * holder.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.creative.model.photomode.inspiration.InspirationInfo;
import com.ss.android.ugc.aweme.model.BannerDisplayInfo;
import com.ss.android.ugc.aweme.model.PhotoTopicBannerReadStatus;

public final class PhotoTopicBannerViewHolder extends RecyclerView.ViewHolder {
    public final GuideCardCallbacks callbacks;
    public final ProfileAwemeAdapter adapter;
    public final View view;

    /**
     * Sent both as a route parameter and in logged events; null is passed on as it is.
     */
    public String sessionId;
    public Integer position;
    /**
     * While null, clicks and logging return without doing anything.
     */
    public BannerDisplayInfo bannerInfo;

    public PhotoTopicBannerViewHolder(
            GuideCardCallbacks callbacks,
            ProfileAwemeAdapter adapter,
            View view) {
        super(view);
        this.callbacks = callbacks;
        this.adapter = adapter;
        this.view = view;
    }

    public final void onBannerClick() {
        // In this mode the banner opens the photo creation flow instead of its own URL.
        if (SettingModeFlag45.isModeOneOrTwo()) {
            BannerDisplayInfo bannerInfo = this.bannerInfo;
            if (bannerInfo == null) {
                return;
            }
            // Reported before navigation, so the callbacks see ENTER even if opening the route
            // fails later.
            callbacks.onReadStatusChanged(PhotoTopicBannerReadStatus.ENTER);
            SmartRoute route = SmartRouter.buildRoute(
                    this.itemView.getContext(),
                    "aweme://createPhoto");

            route.withParam("shoot_way", "educate_phase_iii");
            route.withParam("enter_from", "personal_homepage");
            route.withParam("shoot_enter_from", "personal_homepage");
            route.withParam("creation_path", "photo");
            route.withParam(
                    "add_yours_topic_text", bannerInfo.getTitle());
            route.withParam(
                    "add_yours_topic_id", bannerInfo.getTrendId());

            // The category is converted to a string here, while the log task sends it as an int
            // parameter.
            route.withParam(
                    "category_name", String.valueOf(bannerInfo.getCategory()));
            InspirationInfo inspiration = bannerInfo.getInspiration();
            Parcelable inspirationInfo = null;
            // A null inspiration, or one that is not Parcelable, sends a null parameter instead of
            // failing.
            if (inspiration instanceof Parcelable) {
                inspirationInfo = (Parcelable) inspiration;
            }
            route.withParam(
                    "add_yours_inspiration_info", inspirationInfo);
            route.withParam(
                    "topic_type", bannerInfo.getTopicTypeActual());
            route.withParam(
                    "shoot_enter_method",
                    "click_top_banner");
            route.withParam(
                    "session_id", sessionId);
            route.withParam(
                    "debuginfo", bannerInfo.getDebugInfo());
            route.withParam(
                    "search_topic_id", bannerInfo.getSearchTopicId());
            route.open();

            // A config value of 1 clears only the manual-close counters. Any other value records
            // this banner's hash and resets the auto-show counters and timestamps: counts to 0,
            // timeout and show timestamp to -1.
            if (((Number) BannerDismissConfig.dismissConfig$delegate.getValue()).intValue() == 1) {
                BannerPreferences.resetManualClose(BannerStatsReporter.getInstance());
                BannerStatsReporter.getInstance().repo.storeInt(
                        BannerPreferences.key("bottom_manual_consecutive_manual_close_times"), 0);
            } else {
                BannerStatsReporter.getInstance().saveBannerHash(bannerInfo.hashCode());
                BannerStatsReporter.getInstance().repo.storeInt(
                        BannerPreferences.key("photo_mode_banner_auto_show_times"), 0);
                BannerStatsReporter.getInstance().repo.storeLong(
                        BannerPreferences.key("photo_mode_banner_auto_show_timeout"), -1L);
                BannerStatsReporter.getInstance().updateShowCount(0);
                BannerStatsReporter.getInstance().repo.storeLong(
                        BannerPreferences.key("photo_mode_banner_show_timestamp"), -1L);
            }
            // Logged after the storage writes, so the task's lookup of the last-shown timestamp
            // sees the state written above.
            logBannerEvent(
                    "educate_creators_iii_banner_click");
            return;
        }

        BannerDisplayInfo bannerInfo3 = this.bannerInfo;
        if (bannerInfo3 == null) {
            return;
        }
        callbacks.onReadStatusChanged(PhotoTopicBannerReadStatus.ENTER);
        // Outside that mode, the banner's own URL is opened as a route, with no extra parameters.
        SmartRouter.buildRoute(
                this.itemView.getContext(),
                bannerInfo3.getUrl())
                .open();
        // Read again after open(); if the field was cleared in the meantime, no click event is
        // posted.
        BannerDisplayInfo bannerInfo4 = this.bannerInfo;
        if (bannerInfo4 == null) {
            return;
        }
        // Posted to the shared executor so that event building does not block the click handler.
        ExecutorHolder11.getExecutor().execute(
                new BannerEventRunnable(
                        bannerInfo4,
                        "click_personal_homepage_banner",
                        "click_join"));
    }

    /**
     * Schedules a PhotoTopicBannerLogTask for the current banner; does nothing when no banner is
     * bound.
     */
    public final void logBannerEvent(String eventName) {
        BannerDisplayInfo bannerInfo = this.bannerInfo;
        if (bannerInfo == null) {
            return;
        }

        // Read on the calling thread before scheduling, with a default of -1 when nothing is
        // stored.
        long lastShownTimestamp = BannerStatsReporter.getInstance().repo.getLong(
                BannerPreferences.key("duplication_show_last_timestamp"), -1L);
        ExecutorHolder11.getExecutor().execute(
                new PhotoTopicBannerLogTask(
                        eventName, bannerInfo, this, lastShownTimestamp));
    }
}
