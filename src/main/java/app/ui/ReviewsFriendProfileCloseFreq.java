/*
 * Singleton FrequencyLimiter for scene "poi_reviews_friend_profile_unify_close_freq_controller",
 * whose limit comes from PoiReviewsCloseControlTwoEntrances.lazyConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.LsFrequency;
import com.ss.android.ugc.aweme.poi.experiment.PoiReviewsCloseControlTwoEntrances;

public final class ReviewsFriendProfileCloseFreq extends FrequencyLimiter {
    public static final ReviewsFriendProfileCloseFreq INSTANCE = new ReviewsFriendProfileCloseFreq();

    @Override
    public final LsFrequency getFrequency() {
        DeferredValue deferredValue = PoiReviewsCloseControlTwoEntrances.lazyConfig;
        PoiReviewsCloseControlTwoEntrances.Config config = (PoiReviewsCloseControlTwoEntrances.Config) deferredValue.getValue();
        Integer num = null;
        // The deferred value is read twice, once per field, and a null config leaves the matching
        // field null.
        Integer num2 = config != null ? config.frequencyDay : null;
        PoiReviewsCloseControlTwoEntrances.Config config2 = (PoiReviewsCloseControlTwoEntrances.Config) deferredValue.getValue();
        if (config2 != null) {
            num = config2.frequencyTimes;
        }
        // Either value may be null here, since both reach LsFrequency as Integer objects rather
        // than ints.
        return new LsFrequency(num2, num);
    }

    @Override
    public final String getScene() {
        return "poi_reviews_friend_profile_unify_close_freq_controller";
    }
}
