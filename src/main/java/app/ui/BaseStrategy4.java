/*
 * Shared base of the gear strategies: holds the config, the bitrate config map and a per-strategy
 * ProbeGearState named after config.name. Subclasses implement createGear and read strategyLevel,
 * which updateLevel stores unchanged by default.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.StrategyConfig;

import java.util.Map;

public abstract class BaseStrategy4 implements GearFactory {
    public final StrategyConfig config;
    public final Map<String, BitrateConfig> bitrateConfigs;
    public final ProbeGearState state = new ProbeGearState();
    public BaseStrategy4 nextStrategy;
    public int strategyLevel;
    public BwProbeLiveType levelPolicy = BwProbeLiveType.DEFAULT;

    public void updateLevel(int level) {
        this.strategyLevel = level;
    }

    public BaseStrategy4(StrategyConfig config, Map<String, BitrateConfig> bitrateConfigs) {
        this.config = config;
        this.bitrateConfigs = bitrateConfigs;
        // config must not be null, since its name is read here.
        state.gearName = config.name;
    }
}
