package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

/**
 * A coordinator that passes a match widget and a status source to its base class and also handles
 * round-end messages by doing nothing.
 */
public final class MatchWidgetStatusPresenter extends CompetitionCoordinatorBase implements MatchStageHandler {

    public MatchWidgetStatusPresenter(MatchBaseWidget widget, MatchStatusSource statusSource) {
        super(widget, statusSource);
    }

    @Override
    public final void onRoundEnd(CompetitionMessage2 competitionMessage) {
    }

}
