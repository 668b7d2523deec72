/*
 * Widget-side callbacks a match holder uses to report mode, role and state changes, and to refresh
 * or reset the view. getCoordinator calls getWidget before creating a coordinator.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

public interface MatchWidgetDelegate {
    MatchBaseWidget getWidget();

    void onModeChanged(BizType bizType, String modeName);

    void refresh();

    void onRoleChanged(BattleStateHolder holder, MatchType matchType);

    void onReset();

    void onStateChanged(BattleStateHolder holder, BattleState newState);

    void onStatusFinished(BattleStateHolder holder, BattleState newState);
}
