/*
 * Picks a level set through updateLevel, falling back to the server recommendation and then
 * config.defaultLevel, and returns null with state.lastError when none is positive. Whether this
 * is the manual strategy is decided once from config.name being "manual"; only then does it store
 * levels in state.lastResolution and write levelKind into the context.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.StrategyConfig;

import java.util.Map;

public final class ManualStrategy extends BaseStrategy4 {
    /**
     * True only when config.name is exactly "manual"; it is fixed for the object's life.
     */
    public final boolean manualMode;

    @Override
    public final void updateLevel(int level) {
        strategyLevel = level;
        if (manualMode) {
            state.lastResolution = level;
        }
    }

    public ManualStrategy(StrategyConfig config, Map<String, BitrateConfig> bitrateConfigs) {
        super(config, bitrateConfigs);
        // config must not be null here, since its name is read directly.
        this.manualMode = "manual".equals(config.name);
    }

    @Override
    public final VideoQualityResult createGear(int serverRecommendLevel, SelectionContext ctx) {
        state.resetLastProbe();
        state.lastNetSpeed = serverRecommendLevel;

        int strategyLevel = this.strategyLevel;
        // When manualMode is false, the context's levelKind is left as the caller set it on every
        // path.
        if (manualMode) {
            ctx.levelKind = LevelKind.LEVEL_MANUAL;
        }

        StringBuilder infoBuilder = new StringBuilder("strategyLevel=")
                .append(this.strategyLevel);

        int resultLevel;
        String resultSource;
        // Example: after updateLevel(3) the result is level 3 with source "selected"; with no
        // positive level set, input 0 and defaultLevel 0, the call returns null.
        if (strategyLevel <= 0) {
            resultLevel = serverRecommendLevel;
            infoBuilder.append("->recommendLevel=")
                    .append(resultLevel);
            if (manualMode) {
                ctx.levelKind = LevelKind.LEVEL_RECOMMEND;
            }

            if (resultLevel <= 0) {
                int defaultLevel = config == null ? 0 : config.defaultLevel;
                infoBuilder.append("->defaultLevel=")
                        .append(defaultLevel);
                resultLevel = defaultLevel;
                if (manualMode) {
                    ctx.levelKind = LevelKind.LEVEL_UNKNOWN;
                }

                if (resultLevel <= 0) {
                    state.lastError = infoBuilder.toString();
                    if (manualMode) {
                        ctx.levelKind = LevelKind.LEVEL_INVALID;
                    }
                    return null;
                }
                resultSource = "config_default";
            } else {
                resultSource = "server_recommend";
            }
        } else {
            resultLevel = strategyLevel;
            // "selected" marks a level chosen through updateLevel, unlike "speedtest" in the
            // probe-driven strategies.
            resultSource = "selected";
        }

        String info = infoBuilder.toString();
        VideoQualityResult videoQualityResult = ResultFactory5.create(bitrateConfigs, resultLevel, levelPolicy);
        videoQualityResult.strategyConfig = config;
        String name = config == null ? "GeneralStrategy" : config.name;
        videoQualityResult.strategyName = name;
        videoQualityResult.debugMessage.put("strategyName", name);
        if (!TextUtils.isEmpty(resultSource)) {
            videoQualityResult.downgradeTypeSource = resultSource;
        }
        videoQualityResult.addMessage("reason", info);
        videoQualityResult.addDebugMessage(serverRecommendLevel, "inputLevel");
        videoQualityResult.addMessage("index", config == null ? "default" : config.bitrateConfigListIndex);
        videoQualityResult.addDebugMessage(resultLevel, "resultLevel");
        return videoQualityResult;
    }
}
