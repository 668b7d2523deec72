/*
 * Registers game-live client AI strategy scenes with the strategy center engine.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.HashMap;

public final class GameLiveAiStrategy {
    public static final HashMap<String, StrategyDecision> registeredScenes = new HashMap<>();

    public static void registerScene(String sceneKey) {
        Logger26.info("GameLiveClientAiStrategy", StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("registerDecision sceneKey:").append(sceneKey).append(' ')));
        // Registration is asynchronous, with results going to a GameAiStrategyListener bound to
        // the same key; repeated calls register again, since nothing here checks for earlier ones.
        TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(sceneKey, EmptyList2.INSTANCE, null, new GameAiStrategyListener(sceneKey));
    }
}
