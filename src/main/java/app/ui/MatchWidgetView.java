package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

/**
 * Contract for a match widget view: bind it by business type and source, return the widget, hide
 * it, refresh or update it per session and status, and show an invite.
 */
public interface MatchWidgetView {

    void bindWidget(BizType3 bizType, String source);

    MatchBaseWidget getWidget();

    void hide();

    void refreshStatus(CompetitionSession session, CompetitionStatus status);

    void updateStatus(CompetitionSession session, CompetitionStatus status);

    void showInvite(CompetitionSession session, BizType3 bizType);
}
