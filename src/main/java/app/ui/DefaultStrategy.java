/*
 * Picks a level from the server recommendation alone, falling back to config.defaultLevel, and has
 * no null-return path of its own: with both at zero or below it asks ResultFactory5 for level 0
 * and marks the context LEVEL_INVALID. strategyLevel is not read here, and updateLevel changes
 * nothing.
 */
package app.ui;

import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.StrategyConfig;

import java.util.Map;

public final class DefaultStrategy extends BaseStrategy4 {
    @Override
    public final void updateLevel(int level) {
        // Throws only while LoggerFacade reports enabled; otherwise the call is ignored and
        // strategyLevel keeps its value.
        if (LoggerFacade.isEnabled()) {
            throw new AndroidRuntimeException("DefaultStrategy does not support updateLevel");
        }
    }

    public DefaultStrategy(StrategyConfig config, Map<String, BitrateConfig> bitrateConfigs) {
        super(config, bitrateConfigs);
    }

    @Override
    public final VideoQualityResult createGear(int serverRecommendLevel, SelectionContext ctx) {
        state.resetLastProbe();
        state.lastNetSpeed = serverRecommendLevel;

        StringBuilder infoBuilder = new StringBuilder("recommendLevel=")
                .append(serverRecommendLevel);

        ctx.levelKind = LevelKind.LEVEL_RECOMMEND;

        int resultLevel;
        String resultSource;
        // Example: input 3 gives level 3 from server_recommend; input 0 with defaultLevel 2 gives
        // level 2 from config_default; input 0 with defaultLevel 0 gives level 0.
        if (serverRecommendLevel <= 0) {
            int defaultLevel = config == null ? 0 : config.defaultLevel;
            infoBuilder.append("->defaultLevel=")
                    .append(defaultLevel);
            ctx.levelKind = LevelKind.LEVEL_UNKNOWN;

            if (defaultLevel <= 0) {
                resultLevel = 0;
                // The empty source means the isEmpty check below leaves downgradeTypeSource
                // unassigned.
                resultSource = "";
                ctx.levelKind = LevelKind.LEVEL_INVALID;
                infoBuilder.append("->result=0");
            } else {
                resultSource = "config_default";
                resultLevel = defaultLevel;
            }
        } else {
            resultSource = "server_recommend";
            resultLevel = serverRecommendLevel;
        }

        String info = infoBuilder.toString();
        VideoQualityResult videoQualityResult = ResultFactory5.create(bitrateConfigs, resultLevel, levelPolicy);
        videoQualityResult.strategyConfig = config;
        String name = config == null ? "DefaultStrategy" : config.name;
        videoQualityResult.strategyName = name;
        videoQualityResult.debugMessage.put("strategyName", name);
        if (!TextUtils.isEmpty(resultSource)) {
            videoQualityResult.downgradeTypeSource = resultSource;
        }
        videoQualityResult.addMessage("reason", info);
        // In the invalid case the debug messages show an inputLevel of at most 0 next to a
        // resultLevel of 0.
        videoQualityResult.addDebugMessage(serverRecommendLevel, "inputLevel");
        videoQualityResult.addMessage("index", config == null ? "default" : config.bitrateConfigListIndex);
        videoQualityResult.addDebugMessage(resultLevel, "resultLevel");
        return videoQualityResult;
    }
}
