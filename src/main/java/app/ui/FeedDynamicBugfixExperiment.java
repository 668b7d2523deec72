/*
 * Experiment check reading enablePlayerPanel from the lazily loaded FeedDynamicBugfixConfig, under
 * the base flag.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.popup.exp.FeedDynamicBugfixConfig;

public final class FeedDynamicBugfixExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return ((FeedDynamicBugfixConfig) FeedDynamicBugfixHolder.configLazy.getValue()).enablePlayerPanel;
    }
}
