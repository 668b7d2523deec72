/*
 * Experiment check reading the enable field of the lazily loaded FeedPagingDurationConfig, under
 * the base flag.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.FeedPagingDurationConfig;

public final class FeedPagingDurationExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return ((FeedPagingDurationConfig) FeedPagingDurationHolder.configLazy.getValue()).enable;
    }
}
