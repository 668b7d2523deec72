/*
 * Receives banner events and parses the banner_id parameter as a long, ignoring events that lack
 * the key or whose value does not parse.
 */
package app.ui;

import java.util.Map;

public final class BannerTrackingListener implements BannerEventObserver {

    public final BannerEventTracker tracker;

    public BannerTrackingListener(BannerEventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEvent(String event, Map<String, String> params) {
        // params must not be null; when the key is missing the lookup returns null and the event
        // is skipped.
        String bannerUrl = params.get("banner_id");
        if (bannerUrl != null) {
            Long bannerId = NumberParsingJvm.parseLongOrNull(bannerUrl);
            if (bannerId != null) {
                bannerId.longValue();
            }
            this.tracker.getClass();
        }
    }
}
