/*
 * Supplies the scene key and the day and times limits of a frequency limiter, taken from the
 * friendPage.uid section of the PoiReviewFrequencyControl config and read again on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.LsFrequency;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl.Frequency;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl.FriendPage;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl.InnerConfig;

public final class FriendPageFreqConfig extends FrequencyLimiter {
    public static final FriendPageFreqConfig INSTANCE = new FriendPageFreqConfig();

    @Override
    public final String getScene() {
        // Same scene string as ProfilePageFreqConfig returns, so both configs report one scene
        // key.
        return "poi_reviews_friend_profile_unify_show_freq_controller";
    }

    @Override
    public final LsFrequency getFrequency() {
        InnerConfig config = PoiReviewFrequencyControl.getConfig();
        // Any null link among config, friendPage and uid leaves day as null instead of throwing.
        Integer day = null;
        FriendPage fp = config != null ? config.friendPage : null;
        if (fp != null) {
            Frequency uid = fp.uid;
            if (uid != null) {
                day = uid.frequencyDay;
            }
        }
        Integer times = null;
        // The config is fetched a second time for times, so day and times come from two separate
        // getConfig calls.
        InnerConfig config2 = PoiReviewFrequencyControl.getConfig();
        if (config2 != null) {
            FriendPage fp2 = config2.friendPage;
            if (fp2 != null) {
                Frequency uid = fp2.uid;
                if (uid != null) {
                    times = uid.frequencyTimes;
                }
            }
        }
        // Either argument may be null; for example, when getConfig returns null, both day and
        // times are null.
        return new LsFrequency(day, times);
    }
}
