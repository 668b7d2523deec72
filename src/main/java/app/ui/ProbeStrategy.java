/*
 * Turns the level of an applied probe result into a video quality result, falling back to the
 * server recommendation and then config.defaultLevel; with none positive it returns null, storing
 * the reason in state.lastError and setting LEVEL_INVALID. On success it copies only the bitrate
 * of the previous probe result into the sample, keeping the factory's netSpeed, and attaches the
 * probe result, name and messages.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.StrategyConfig;

import java.util.Map;

public final class ProbeStrategy extends SourceStrategy {

    public ProbeStrategy(StrategyConfig config, Map<String, BitrateConfig> bitrateConfigs) {
        super(config, bitrateConfigs);
    }

    @Override
    public final VideoQualityResult createGear(int serverRecommendLevel, SelectionContext ctx) {
        state.resetLastProbe();
        state.lastNetSpeed = serverRecommendLevel;
        // Set first so that a positive strategyLevel reports LEVEL_PROBE; the fallbacks below
        // replace it step by step.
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
        // strategyLevel comes from applyProbeResult, since updateLevel does not store levels here.
        // Example: strategyLevel 0, input 0 and defaultLevel 2 give level 2 with config_default
        // and LEVEL_UNKNOWN.
        if (strategyLevel <= 0) {
            resultLevel = serverRecommendLevel;
            infoBuilder.append("->recommendLevel=")
                    .append(resultLevel);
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
        //把上一层带下来的bitrate赋值给videoQualityLevel
        BitrateSample videoQualityLevel = videoQualityResult.videoQualityLevel;
        // The bitrate is copied only when the factory returned a sample and the previous probe
        // result carries a qualityResult; otherwise the factory's value stays.
        if (videoQualityLevel != null && previousResult != null && previousResult.qualityResult != null) {
            videoQualityLevel.bitrate = previousResult.qualityResult.bitrate;
        }
        videoQualityResult.strategyConfig = config;
        String name = config == null ? "ProbeStrategy" : config.name;
        // previousResult is null if applyProbeResult was given null or has not been called, and is
        // attached as it is.
        videoQualityResult.bwProbeResult = previousResult;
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
