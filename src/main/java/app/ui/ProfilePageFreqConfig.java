/*
 * Supplies the scene key and the day and times limits of a frequency limiter, taken from the
 * profilePage.uid section of the PoiReviewFrequencyControl config and read again on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.LsFrequency;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl.Frequency;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl.InnerConfig;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl.ProfilePage;

public final class ProfilePageFreqConfig extends FrequencyLimiter {
    public static final ProfilePageFreqConfig INSTANCE = new ProfilePageFreqConfig();

    @Override
    public final String getScene() {
        // Same scene string as FriendPageFreqConfig returns, so the friend page and profile page
        // configs report one scene key.
        return "poi_reviews_friend_profile_unify_show_freq_controller";
    }

    @Override
    public final LsFrequency getFrequency() {
        InnerConfig config = PoiReviewFrequencyControl.getConfig();
        // Any null link among config, profilePage and uid leaves day as null instead of throwing.
        Integer day = null;
        ProfilePage pp = config != null ? config.profilePage : null;
        if (pp != null) {
            Frequency uid = pp.uid;
            if (uid != null) {
                day = uid.frequencyDay;
            }
        }
        Integer times = null;
        // The config is fetched again for times, so day and times come from two separate getConfig
        // calls.
        InnerConfig config2 = PoiReviewFrequencyControl.getConfig();
        if (config2 != null) {
            ProfilePage pp2 = config2.profilePage;
            if (pp2 != null) {
                Frequency uid = pp2.uid;
                if (uid != null) {
                    times = uid.frequencyTimes;
                }
            }
        }
        // Either argument may be null; for example, when the config has no profilePage, both day
        // and times are null.
        return new LsFrequency(day, times);
    }
}
