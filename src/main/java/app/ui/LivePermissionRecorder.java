/*
 * Copies two permission flags from a podcast response into the live profile banner Keva repo,
 * storing true only for flags that are set.
 */
package app.ui;

import webcast.api.room.LivePodcastResponse;

public final class LivePermissionRecorder {
    public static final int $DefaultValue = 0;

    public static final void recordLivePermissions(LivePodcastResponse.ResponseData responsedata) {
        // A null response writes nothing. A false flag leaves any stored value as it is rather
        // than writing false.
        if (responsedata != null) {
            if (responsedata.isFirstTimeHavingLivePermission) {
                // Each flag opens its own LiveProfileBannerKeva instance and writes one key.
                new LiveProfileBannerKeva().repo.storeBoolean("is_first_time_having_live_permission", true);
            }
            if (responsedata.watchedLiveForThePastNDays) {
                new LiveProfileBannerKeva().repo.storeBoolean("watched_live_for_the_past_n_days", true);
            }
        }
    }
}
