/*
 * Decides whether post mode opens for an entrance mechanism: false when the feature flag is off
 * for the aweme or for the four listed mechanisms, true for any other mechanism.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism;

public final class PostModeEntranceKt {
    public static final boolean shouldShowPostMode(PostModeEntranceMechanism entranceMechanism, Aweme aweme) {
        boolean enabled = FeatureFlagHolder12.INSTANCE.isPostModeEnabled(aweme);
        boolean result = false;
        if (!enabled) {
            return false;
        }
        // A null mechanism throws NullPointerException here, but only once the flag check has
        // passed.
        switch (entranceMechanism) {
            case TAP_PHOTO:
            case PINCH:
            case SWIPE_LEFT_LAST_IMAGE:
            case SLIDE_LEFT:
                break;
            default:
                result = true;
                break;
        }
        return result;
    }
}
