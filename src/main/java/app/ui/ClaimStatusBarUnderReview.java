/*
 * Singleton FrequencyLimiter for scene "poi_create_claim_status_bar_under_review". Each call
 * builds a new LsFrequency from 30 and 5, the same values as the unapproved bar.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.LsFrequency;

public final class ClaimStatusBarUnderReview extends FrequencyLimiter {
    public static final ClaimStatusBarUnderReview INSTANCE = new ClaimStatusBarUnderReview();

    @Override
    public final LsFrequency getFrequency() {
        return new LsFrequency(30, 5);
    }

    @Override
    public final String getScene() {
        return "poi_create_claim_status_bar_under_review";
    }
}
