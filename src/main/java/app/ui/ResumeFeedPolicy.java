/*
 * Decides whether playback resumes for a play event, based on the enable value of a config that is
 * loaded lazily on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ResumeFeedConfig;

public final class ResumeFeedPolicy {

    /**
     * This default has enable 0, so with it no event type resumes.
     */
    public static final ResumeFeedConfig DEFAULT_CONFIG = new ResumeFeedConfig(0, 5000L, false);
    public static final DeferredValue2 configLazy = LazyFactory2.create(new ResumeConfigProvider());

    public static boolean shouldResume(PlayEventType2 playEventType) {
        // Enable 3 resumes for every event, 2 resumes only for PAGE_CHANGE, and 1 resumes only for
        // COMMENT.
        if (getConfig().enable == 3) {
            return true;
        }
        switch (playEventType) {
            case PAGE_CHANGE:
                return getConfig().enable == 2;
            case COMMENT:
                return getConfig().enable == 1;
            default:
                // Any other event type throws instead of returning a value.
                throw new NoWhenBranchException();
        }
    }

    public static ResumeFeedConfig getConfig() {
        return (ResumeFeedConfig) configLazy.getValue();
    }
}
