/*
 * Refresh callback for the multi-match anchor widget. When the view is valid and the co-host state
 * permits, it rebuilds the match view and notifies an optional callback. It reports the outcome
 * with the same codes as the competition refresh task.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget;

import kotlin.Unit;

public final class MultiMatchRefreshTask implements RefreshCallback {

    public final MultiMatchAnchorWidget widget;

    public final MatchCreatedSource source;

    public final ThreeArgCallback<Boolean, Boolean, MatchType, Unit> callback;

    public MultiMatchRefreshTask(MultiMatchAnchorWidget multiMatchAnchorWidget, MatchCreatedSource matchCreatedSource, ThreeArgCallback<? super Boolean, ? super Boolean, ? super MatchType, Unit> threeArgCallback) {
        this.widget = multiMatchAnchorWidget;
        this.source = matchCreatedSource;
        // The unchecked cast narrows the wildcard callback type so that invoke can take concrete
        // Boolean and MatchType values.
        this.callback = (ThreeArgCallback<Boolean, Boolean, MatchType, Unit>) threeArgCallback;
    }

    @Override
    public final void execute() {
        if (!this.widget.isViewValid()) {
            Logger.warn("MultiMatchWidget", "handleMatchRefreshUser: isViewValid = false");
            return;
        }
        int state = CompetitionAnchorLauncherUtil.getProcessingState();
        // On a match the view is recreated with UNKNOWN match type and false, and the callback,
        // when present, gets false, false and UNKNOWN.
        if (CompetitionAnchorLauncherUtil.checkCoHostStatus(this.source, state, true)) {
            this.widget.doCreatedNewArchMatchView(this.source, MatchType.UNKNOWN, false);
            ThreeArgCallback<Boolean, Boolean, MatchType, Unit> threeArgCallback = this.callback;
            if (threeArgCallback != null) {
                threeArgCallback.invoke(Boolean.FALSE, Boolean.FALSE, MatchType.UNKNOWN);
            }
            MatchRefreshReporter.reportMatchRefresh(1, "", "");
            return;
        }
        // Mismatch reporting: state 1 is self_processing and any other state is other_processing.
        MatchRefreshReporter.reportMatchRefresh(0, "state_mismatch", state == 1 ? "self_processing" : "other_processing");
    }
}
