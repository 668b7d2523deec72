package app.ui;

import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePanelComponentTempHelper;

/**
 * Reads the static loadMorePanelEnabled field on each call, so later changes to it take effect.
 */
public final class LoadMorePanelExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        boolean flag = LoadMorePanelComponentTempHelper.loadMorePanelEnabled;
        return LoadMorePanelComponentTempHelper.loadMorePanelEnabled;
    }
}
