/*
 * Maps a chosen level to a shifted level using config.gearShiftRule, parsed once in the
 * constructor into rulesByLevel. The rule is a series of three-character groups: source level,
 * target level, and a flag where only 1 keeps the bitrate configs. Parsing stops at the first
 * problem and records a negative errorCode with invalidMsg, after which createGear returns null
 * for every call. Otherwise createGear picks a base level as the other source strategies do,
 * applies any matching rule, and records the source level in downgradeFromLevel.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.StrategyConfig;

import java.util.HashMap;
import java.util.Map;

public final class GearShiftStrategy extends SourceStrategy {
    /**
     * Keyed by source level; each value holds the target level in count and the upgrade flag.
     */
    public final Map<Integer, ProbeConfigFlags> rulesByLevel = new HashMap<>();
    /**
     * Stays 0 when the rule parsed or was empty; -1 to -6 tell which constructor check failed.
     */
    public int errorCode;
    public String invalidMsg;

    public GearShiftStrategy(StrategyConfig config, Map<String, BitrateConfig> bitrateConfigs) {
        super(config, bitrateConfigs);
        rulesByLevel.clear();
        String rule = config == null ? null : config.gearShiftRule;
        // A null or empty rule leaves the map empty and errorCode 0, so createGear returns the
        // base level unshifted.
        if (TextUtils.isEmpty(rule)) {
            return;
        }

        // Each group needs exactly three characters, so a rule of length 5 fails here with -1
        // before any group is read.
        if (rule.length() % 3 != 0) {
            invalidMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("GearShiftStrategy rule length is incorrect, rule=")
                    .append(rule));
            errorCode = -1;
            return;
        }

        final Map<String, Boolean> visited = new HashMap<>();
        char[] chars = rule.toCharArray();
        // Example: rule "320" under gearShiftType 0 reads from '3', to '2', flag '0', passes the
        // downgrade check, and stores 3 with count 2 and upgradeEnabled false.
        for (int i = 0, rem = (chars.length / 3); i < rem; i++) {
            final int idx = i * 3;
            final char fromLevelChar = chars[idx];
            final String fromLevel = String.valueOf(fromLevelChar);

            // A source level may appear only once; "320310" fails on its second group with -2, and
            // though the first group's entry stays in the map, createGear ignores it once
            // errorCode is negative.
            if (visited.containsKey(fromLevel)) {
                invalidMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("GearShiftStrategy rule invalid key=")
                        .append(fromLevel)
                        .append(" configed more times, rule=")
                        .append(rule));
                errorCode = -2;
                return;
            }
            visited.put(fromLevel, true);

            final char toLevelChar = chars[idx + 1];
            // Direction is checked by comparing the characters themselves, which for single digits
            // matches numeric order; a null config is treated as type 0.
            if (config == null || config.gearShiftType == 0) {// 降档策略
                if (toLevelChar > fromLevelChar) {
                    invalidMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("GearShiftStrategy rule invalid downgrade is needed but config upgrade for ")
                            .append(fromLevelChar)
                            .append("-")
                            .append(toLevelChar)
                            .append(" rule=")
                            .append(rule));
                    errorCode = -3;
                    return;
                }
            } else if (config.gearShiftType == 1) { // 升档策略
                if (toLevelChar < fromLevelChar) {
                    invalidMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("GearShiftStrategy rule invalid upgrade is needed but config downgrade for ")
                            .append(fromLevelChar)
                            .append("-")
                            .append(toLevelChar)
                            .append(" rule=")
                            .append(rule));
                    errorCode = -4;
                    return;
                }
            } else if (config.gearShiftType == 2) {
                // 不校验升降方向
            } else {
                // Any gearShiftType other than 0, 1 or 2 fails here with -5 on the first group.
                invalidMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GearShiftStrategy ruleType invalid: ruleType=").append(config.gearShiftType));
                errorCode = -5;
                return;
            }

            // Parsing happens only after the direction check; any exception while parsing the
            // three characters is reported through ViewUtils5 and ends parsing with -6.
            try {
                final int fromLevelInt = CastIntegerProtector.parseInt(fromLevel);
                final int toLevelInt = CastIntegerProtector.parseInt(String.valueOf(toLevelChar));
                final int hasUpgradeInt = CastIntegerProtector.parseInt(String.valueOf(chars[idx + 2]));
                ProbeConfigFlags probeConfigFlags = new ProbeConfigFlags();
                probeConfigFlags.count = toLevelInt;
                // Only the digit 1 enables upgrade; 0 or any other value disables it.
                probeConfigFlags.upgradeEnabled = (hasUpgradeInt == 1);
                rulesByLevel.put(fromLevelInt, probeConfigFlags);
            } catch (Exception e) {
                ViewUtils5.reportError(e);
                invalidMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("GearShiftStrategy fromLevel=")
                        .append(fromLevelChar)
                        .append(" toLevel=")
                        .append(toLevelChar)
                        .append(" rule=")
                        .append(rule));
                errorCode = -6;
                return;
            }
        }
    }

    @Override
    public final VideoQualityResult createGear(int serverRecommendLevel, SelectionContext ctx) {
        state.resetLastProbe();
        state.lastNetSpeed = serverRecommendLevel;
        // A failed rule makes every call return null with LEVEL_INVALID, whatever levels are
        // passed in.
        if (errorCode < 0) {
            ctx.levelKind = LevelKind.LEVEL_INVALID;
            state.lastError = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("GearShiftStrategy getVideoQualityResult failed, invalidMsg=")
                    .append(invalidMsg)
                    .append(" config=")
                    .append(config));
            return null;
        }

        int strategyLevel = this.strategyLevel;
        StringBuilder infoBuilder = new StringBuilder("type=")
                .append(streamType)
                .append(" strategyLevel=")
                .append(this.strategyLevel)
                .append(" netSpeed=")
                .append(netSpeed);

        int resultLevel;
        String resultSource;
        int fromLevelInt = 0;
        // LEVEL_PROBE stands only when strategyLevel is positive; each fallback below overwrites
        // it, and the final null path sets LEVEL_INVALID.
        ctx.levelKind = LevelKind.LEVEL_PROBE;
        // Base level order: positive strategyLevel as speedtest, then positive input as
        // server_recommend, then positive config.defaultLevel as config_default; if all are zero
        // or below, null is returned with the reason in state.lastError.
        if (strategyLevel <= 0) {
            resultLevel = serverRecommendLevel;
            infoBuilder.append("->recommendLevel=")
                    .append(serverRecommendLevel);
            ctx.levelKind = LevelKind.LEVEL_RECOMMEND;

            if (resultLevel <= 0) {
                int defaultLevel = config == null ? 0 : config.defaultLevel;
                infoBuilder.append("->defaultLevel=")
                        .append(defaultLevel);
                resultLevel = defaultLevel;
                ctx.levelKind = LevelKind.LEVEL_UNKNOWN;

                if (resultLevel <= 0) {
                    infoBuilder.append(" config=")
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

        boolean canUpgrade = true;
        ProbeConfigFlags probeConfigFlags = rulesByLevel.get(resultLevel);
        // A rule whose target is 0 or below is ignored, so the base level passes through and
        // downgradeFromLevel stays 0. Example: base 3 with rule 3 to 2 and flag 0 gives level 2,
        // downgradeFromLevel 3 and canUpgrade false.
        if (probeConfigFlags != null && probeConfigFlags.count > 0) {
            infoBuilder.append("->downLevel/upLevel=");
            infoBuilder.append(probeConfigFlags.count);
            fromLevelInt = resultLevel;
            resultLevel = probeConfigFlags.count;
            canUpgrade = probeConfigFlags.upgradeEnabled;
        }
        infoBuilder.append(" config=")
                .append(config);

        String info = infoBuilder.toString();

        // canUpgrade 为 false 时不传入码率配置
        Map<String, BitrateConfig> bcs = canUpgrade ? bitrateConfigs : null;
        // Only a matched rule whose flag is not 1 sets canUpgrade false; levels without a rule
        // keep the full map.
        VideoQualityResult videoQualityResult = ResultFactory5.create(bcs, resultLevel, levelPolicy);
        videoQualityResult.strategyConfig = config;
        videoQualityResult.downgradeFromLevel = fromLevelInt;

        String name = config == null ? "GearShiftStrategy" : config.name;
        videoQualityResult.bwProbeResult = previousResult;
        if (!TextUtils.isEmpty(resultSource)) {
            videoQualityResult.downgradeTypeSource = resultSource;
        }

        videoQualityResult.strategyName = name;
        videoQualityResult.debugMessage.put("strategyName", name);
        videoQualityResult.addMessage("reason", info);
        videoQualityResult.addDebugMessage(serverRecommendLevel, "inputLevel");
        videoQualityResult.addMessage("index", config == null ? "default" : config.bitrateConfigListIndex);
        // resultLevel here is the shifted level, while inputLevel keeps the raw recommendation.
        videoQualityResult.addDebugMessage(resultLevel, "resultLevel");
        return videoQualityResult;
    }

}
