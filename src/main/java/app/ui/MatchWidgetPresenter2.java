/*
 * A coordinator that passes a match widget and a status source to its base class and handles
 * round-end messages by doing nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

public final class MatchWidgetPresenter2 extends CompetitionCoordinatorBase implements MatchStageHandler {

    public MatchWidgetPresenter2(MatchBaseWidget widget, MatchStatusSource statusSource) {
        super(widget, statusSource);
    }

    @Override
    public final void onRoundEnd(CompetitionMessage2 competitionMessage) {
    }

}
