/*
 * Refresh callback that reloads co-host users for a competition launcher when the widget's view is
 * still valid and the co-host processing state allows it. It reports the refresh outcome in both
 * cases.
 */
package app.ui;

import java.util.List;

public final class CompetitionRefreshTask implements RefreshCallback {

    public final ClickEntranceParams holder;

    public final CompetitionAnchorLauncher launcher;

    public CompetitionRefreshTask(ClickEntranceParams clickEntranceParams, CompetitionAnchorLauncher competitionAnchorLauncher) {
        this.holder = clickEntranceParams;
        this.launcher = competitionAnchorLauncher;
    }

    @Override
    public final void execute() {
        // A null widget passes null to isNotTrue instead of calling isViewValid.
        if (LiveUtilsKt.isNotTrue(this.holder.widget == null ? null : this.holder.widget.isViewValid())) {
            Logger.warn("CompetitionAnchorLauncher",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("refreshCoHostUserWhenLoadMatch").append(": isViewValid = false")));
            return;
        }
        List users = CompetitionAnchorLauncherUtil.collectUsers(this.holder.widget, false);
        int state = CompetitionAnchorLauncherUtil.getProcessingState();
        // Users are collected before the state check; on a match they go to onUsersLoaded and
        // success code 1 is reported.
        if (CompetitionAnchorLauncherUtil.checkCoHostStatus(this.holder.matchCreatedSource, state, true)) {
            this.launcher.onUsersLoaded(this.holder, users);
            MatchRefreshReporter.reportMatchRefresh(1, "", "");
            return;
        }
        // On a mismatch, code 0 is reported with reason state_mismatch: state 1 maps to
        // self_processing and any other state to other_processing.
        MatchRefreshReporter.reportMatchRefresh(0, "state_mismatch", state == 1 ? "self_processing" : "other_processing");
    }
}
