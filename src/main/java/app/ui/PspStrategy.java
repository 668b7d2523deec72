/*
 * Strategy input that caches PSP scenes by name. On a cache miss it asks the strategy center
 * service to set up a PSP_CEP trigger config for that scene name. SceneRegisterCallback5 fills the
 * cache when a scene comes back.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.strategy.model.PspStrategyInputConfig;
import com.bytedance.android.livestrategy.ILiveStrategyCenterService;
import com.bytedance.android.livestrategy.config.TriggerStrategyConfig;

import java.util.concurrent.ConcurrentHashMap;

public final class PspStrategy extends StrategyInputBase<PspStrategyInputConfig> {


    /**
     * 缓存PSP的scene
     *
     */
    public final ConcurrentHashMap<String, PSPScene> scenes = new ConcurrentHashMap<>();


    /**
     * On a miss this returns null rather than waiting. A later call finds the scene only after the
     * callback has put it into scenes, and each miss before then sends another request.
     */
    public PSPScene getOrRegisterScene(String sceneName) {
        PSPScene scene = scenes.get(sceneName);
        if (scene == null) {
            ILiveStrategyCenterService service = ServiceLocator26.getService(ILiveStrategyCenterService.class);
            TriggerStrategyConfig config = new TriggerStrategyConfig(sceneName, "", 1L, StrategyTriggerType.PSP_CEP.getType(), null, null, null, null, null, null, null, null, null);
            // The callback gets this strategy and the requested name, so it can store the
            // resulting scene under that name.
            service.unbindTrigger(new SceneRegisterCallback5(this, sceneName), config);
        }
        return scene;
    }

    /**
     * The three providers go straight to the base class, which keeps them in final fields.
     */
    public PspStrategy(StrategyParamProvider strategyParamProvider, PerfLoadInfoProvider perfLoadInfoProvider, ValueProvider9 valueProvider) {
        super(strategyParamProvider, perfLoadInfoProvider, valueProvider);
    }
}
