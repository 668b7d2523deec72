/*
 * Kotlin no-argument lambda that replaces the rematch guide widget with the right rematch control.
 * Team battles get a countdown of countdownInSecond. Other battles get the normal rematch button,
 * and its showing is logged and reported.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RematchVisibilityTask extends BaseLambda implements Function0 {
    public final long countdownInSecond;
    public final boolean isTeamBattle;
    public final RematchViewModel owner;

    public RematchVisibilityTask(RematchViewModel owner, boolean isTeamBattle, long countdownInSecond) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = owner;
        this.isTeamBattle = isTeamBattle;
        this.countdownInSecond = countdownInSecond;
    }

    @Override
    public final Object invoke() {
        RematchGuideButton rematchWidget = this.owner.rematchWidget;
        if(rematchWidget != null) {
            rematchWidget.setVisibility(false);
        }
        if(this.isTeamBattle) {
            this.owner.showRematchCountdown(this.countdownInSecond);
            // Team battles stop here, so the normal button and its show report are skipped.
            return Unit.INSTANCE;
        }
        RematchViewModel viewModel = this.owner;
        viewModel.logEvent("showNormalRematchButton");
        ViewUtils.setVisible(viewModel.normalRematchButton);
        EventReporter.instance.logOnceMoreShow();
        return Unit.INSTANCE;
    }
}
