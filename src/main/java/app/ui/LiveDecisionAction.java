/*
 * Action that logs itself and then asks the ILiveDecisionService from ServiceLocator26 to send a
 * decision request for its scene id, with the context and result holder; the engine argument is
 * used only for the log.
 */
package app.ui;

import com.bytedance.android.live.livedecision.ILiveDecisionService;

public final class LiveDecisionAction implements StrategyAction3 {

    public final String sceneId;

    public LiveDecisionAction(String sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public void execute(final LiveTTMStrategyContext ctx, final StrategyRepository2 engine, final LiveTTMStrategyResult output) {
        StrategyActionLogger.logAction(this, ctx, engine, output);
        ServiceLocator26.getService(ILiveDecisionService.class)
                .sendDecisionRequest(sceneId, ctx, output);
    }
}
