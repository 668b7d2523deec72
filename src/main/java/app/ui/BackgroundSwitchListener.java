/*
 * Pauses a playing reward ad and its carousel auto-slide when the app is backgrounded and restores
 * both on return. The container's dataLoaded field carries state between the two calls: it records
 * whether the ad was resumed when the app left the foreground.
 */
package app.ui;

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;

/**
 * Pauses the reward ad when the app goes to the background and resumes it on return.
 */
public final class BackgroundSwitchListener implements BooleanCallback10 {
    public final GmtRewardAdContainer container;

    public BackgroundSwitchListener(GmtRewardAdContainer container) {
        this.container = container;
    }

    @Override
    public final void onChanged(boolean inBackground) {
        RewardAdHost adHost = this.container.adHost;

        if (adHost == null) {
            return;
        }

        boolean currentRewardResume = adHost.getCurrentRewardResume();

        if (inBackground) {
            // Stored before the early return so that a paused ad also clears the flag; for
            // example, an ad the user had already paused saves false and stays paused when the app
            // returns.
            this.container.dataLoaded = currentRewardResume;
            LogHelper.log(LogHelper.toStringBuilder().append("backgroundSwitchEventListener inBackground=true, currentResume=").append(currentRewardResume));

            if (!currentRewardResume) {
                return;
            }

            RewardAdHost hostModel = this.container.adHost;
            if (hostModel != null) {
                hostModel.onRewardAdPause(null);
            }

            CarouselPagerController carouselPagerController = this.container.carouselController;
            if (carouselPagerController != null) {
                // Removing the pending autoSlideRunnable stops the carousel from advancing while
                // hidden; scheduleAutoSlide posts it again on return, but only when the carousel
                // is enabled.
                carouselPagerController.handler.removeCallbacks(carouselPagerController.autoSlideRunnable);
            }

            AdReportHelper.recordPause();
            return;
        }

        LogHelper.log(LogHelper.toStringBuilder().append("backgroundSwitchEventListener inBackground=false, lastResume != ").append(this.container.dataLoaded));

        if (!this.container.dataLoaded) {
            return;
        }

        RewardAdHost adHostModel = this.container.adHost;
        if (adHostModel != null) {
            adHostModel.onRewardAdResume(null);
        }

        CarouselPagerController carouselController = this.container.carouselController;
        if (carouselController != null && carouselController.isEnabled) {
            carouselController.scheduleAutoSlide();
        }

        AdReportHelper.resumeTimestamp = System.currentTimeMillis();
    }
}
