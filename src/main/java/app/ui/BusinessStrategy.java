/*
 * Picks a level for a probe-driven strategy, preferring the level from an applied probe result,
 * then the server recommendation, then config.defaultLevel, and returns null with state.lastError
 * set when all three are zero or below. On success it builds the result through ResultFactory5,
 * copies bitrate and netSpeed from the previous probe result into the sample, and attaches the
 * probe result, name, source and messages.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.StrategyConfig;

import java.util.Map;

public final class BusinessStrategy extends SourceStrategy {
    public BusinessStrategy(StrategyConfig config, Map<String, BitrateConfig> bitrateConfigs) {
        super(config, bitrateConfigs);
    }

    @Override
    public final VideoQualityResult createGear(int serverRecommendLevel, SelectionContext ctx) {
        state.resetLastProbe();
        state.lastNetSpeed = serverRecommendLevel;
        // LEVEL_PROBE stands only when strategyLevel is positive; every fallback branch below
        // overwrites it.
        ctx.levelKind = LevelKind.LEVEL_PROBE;

        int strategyLevel = this.strategyLevel;
        StringBuilder infoBuilder = new StringBuilder("type=")
                .append(streamType)
                .append(" strategyLevel=")
                .append(this.strategyLevel)
                .append(" netSpeed=")
                .append(netSpeed);

        int resultLevel;
        String resultSource;
        // Example: strategyLevel 0, recommendation 0 and defaultLevel 2 give level 2, source
        // config_default and LEVEL_UNKNOWN; with defaultLevel 0 as well the call returns null with
        // LEVEL_INVALID.
        if (strategyLevel <= 0) {
            resultLevel = serverRecommendLevel;
            infoBuilder.append("->recommendLevel=")
                    .append(serverRecommendLevel);
            ctx.levelKind = LevelKind.LEVEL_RECOMMEND;

            if (resultLevel <= 0) {
                int defaultLevel = config == null ? 0 : config.defaultLevel;
                infoBuilder.append("->defaultLevel")
                        .append(defaultLevel);
                resultLevel = defaultLevel;
                ctx.levelKind = LevelKind.LEVEL_UNKNOWN;

                if (resultLevel <= 0) {
                    infoBuilder.append("->failed ")
                            .append(config);
                    state.lastError = infoBuilder.toString();
                    ctx.levelKind = LevelKind.LEVEL_INVALID;
                    return null;
                }
                resultSource = "config_default";
            } else {
                resultSource = "server_recommend";
            }
        } else {
            resultLevel = strategyLevel;
            resultSource = "speedtest";
        }

        String info = infoBuilder.toString();

        VideoQualityResult videoQualityResult = ResultFactory5.create(bitrateConfigs, resultLevel, levelPolicy);
        //把上一层带下来的netSpeed和bitrate赋值给videoQualityLevel
        BitrateSample videoQualityLevel = videoQualityResult.videoQualityLevel;
        // The copy needs a sample, a previous probe result and its qualityResult; if any of them
        // is null the factory's bitrate and netSpeed stay as they are.
        if (videoQualityLevel != null && previousResult != null && previousResult.qualityResult != null) {
            videoQualityLevel.bitrate = previousResult.qualityResult.bitrate;
            videoQualityLevel.netSpeed = previousResult.qualityResult.netSpeed;
        }
        videoQualityResult.strategyConfig = config;
        String name = config == null ? "BusinessStrategy" : config.name;
        videoQualityResult.bwProbeResult = previousResult;
        videoQualityResult.strategyName = name;
        videoQualityResult.debugMessage.put("strategyName", name);
        if (!TextUtils.isEmpty(resultSource)) {
            videoQualityResult.downgradeTypeSource = resultSource;
        }
        videoQualityResult.addMessage("reason", info);
        // inputLevel records the raw server recommendation and resultLevel the level actually
        // used, so comparing the two shows whether a probe level or a default was chosen.
        videoQualityResult.addDebugMessage(serverRecommendLevel, "inputLevel");
        videoQualityResult.addMessage("index", config == null ? "default" : config.bitrateConfigListIndex);
        videoQualityResult.addDebugMessage(resultLevel, "resultLevel");
        return videoQualityResult;
    }
}
