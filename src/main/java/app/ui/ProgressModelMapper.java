/*
 * Copies six progress fields into a new toolbar state, in constructor order: status, progress,
 * state message, remaining time, remaining-time stage and step.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.ProgressModel;

public final class ProgressModelMapper {
    public static ToolBarState toProgressState(ProgressModel progressModel) {
        return new ToolBarState(progressModel.status, progressModel.progress, progressModel.stateMsg, progressModel.remainTime, progressModel.remainTimeStage, progressModel.step);
    }
}
