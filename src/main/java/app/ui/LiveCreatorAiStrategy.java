/*
 * Registers the live_creator_replay_list_preload_v1 scene with the strategy center engine, at most
 * once while the static flag stays set.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.HashMap;

public final class LiveCreatorAiStrategy {
    /**
     * Set to true before registration starts, so any later call only logs.
     */
    public static boolean registered;
    public static final HashMap<String, StrategyDecision> registeredScenes = new HashMap<>();
    public static final LongCounter counter = new LongCounter(0L);

    public static final void registerScene() {
        Logger26.info("LiveCreatorAiStrategyManager", StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("registerDecision sceneKey:").append("live_creator_replay_list_preload_v1").append(' ')));
        // The log line above is written on every call, whether or not registration happens.
        if (!registered) {
            registered = true;
            TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey("live_creator_replay_list_preload_v1", EmptyList2.INSTANCE, null, new CreatorAiStrategyListener());
        }
    }
}
