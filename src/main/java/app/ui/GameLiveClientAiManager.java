/*
 * Sets up game strategies on ILiveGameService when the class loads, and answers whether an anchor
 * partnership value passes. Class initialization always starts the anchor restriction strategy.
 * When the float window chat setting is enabled, it also starts one strategy per StrategyScene.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.GameFloatWindowMsgStrategySetting;
import com.bytedance.android.livesdkapi.host.ILiveGameService;

public final class GameLiveClientAiManager {
    public static final GameLiveClientAiManager INSTANCE = new GameLiveClientAiManager();

    public static boolean runPartnershipStrategy(int i) {
        // Calling this static method first triggers class initialization, so initStrategy has
        // already run for this key. While the strategy is not ready, the method returns true.
        // Otherwise it returns true exactly when evaluatePartnership gives a nonzero result.
        if (!ServiceLocator26.getService(ILiveGameService.class).isStrategyReady("gp_anchor_restriction_android")) {
            return true;
        }
        int partnershipResult = ServiceLocator26.getService(ILiveGameService.class).evaluatePartnership(i);
        Logger26.info("GameLiveClientAiManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("runPartnershipStrategy value:").append(i).append(" partnerShipResult:").append(partnershipResult)));
        return partnershipResult != 0;
    }

    static {
        if (GameFloatWindowMsgStrategySetting.INSTANCE.getConfig().enableStrategyChat) {
            for (StrategyScene strategyScene : StrategyScene.getEntries()) {
                ServiceLocator26.getService(ILiveGameService.class).initStrategy(strategyScene.getKey());
            }
        }
        ServiceLocator26.getService(ILiveGameService.class).initStrategy("gp_anchor_restriction_android");
    }
}
