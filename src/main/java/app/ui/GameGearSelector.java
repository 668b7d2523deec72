/*
 * Picks a game-stream quality level from a measured network speed. applyBitrateConfigs must run
 * first to store the game thresholds and the per-level bitrate map. select then rebuilds
 * gearSelectItems from those thresholds, walks them from the highest level to the lowest, and
 * takes the first one whose bottom line the speed reaches. It then replaces a level below the
 * configured floor and caps one above the aim level. defaultSelect skips the speed and looks a
 * level up directly in the bitrate map.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeBaseGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeGameGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏直播档位选择服务
 */
public final class GameGearSelector implements GearProber {
    private static final String TAG = "GameGearSelectService";
    /**
     * Set only when applyBitrateConfigs receives the game config type; while it is null, select
     * returns null.
     */
    public BwProbeGameGearSelectConfig gameConfig;
    public Map<String, BitrateConfig> bitrateConfigs;
    /**
     * Rebuilt by select in descending level order (1080p60 down to 480p25), so the first entry the
     * speed reaches is the highest level that fits.
     */
    public final List<GearSelectItem> gearSelectItems = new ArrayList<>();

    @Override
    public void applyBitrateConfigs(BwProbeBaseGearSelectConfig baseConfig, Map<String, BitrateConfig> bitrateConfigs) {
        if (baseConfig instanceof BwProbeGameGearSelectConfig) {
            this.gameConfig = (BwProbeGameGearSelectConfig) baseConfig;
        } else {
            // On a wrong config type the previous gameConfig is kept, but the bitrate map is still
            // replaced below.
            ProbeLog.warnTagged(TAG, "initConfig error type");
        }

        this.bitrateConfigs = bitrateConfigs;
    }

    @Override
    public Gear select(ProbeRequest probeRequest) {
        // The request must be a ProbeRequestImpl or this cast throws; a netSpeed of -1 means there
        // is no measurement and yields null.
        ProbeRequestImpl request = (ProbeRequestImpl) probeRequest;
        if (!(gameConfig != null && request != null && request.netSpeed != -1)) {
            ProbeLog.warnTagged(TAG, "gearSelect check error ->" + request);
            return null;
        }
        if (bitrateConfigs == null) {
            ProbeLog.warnTagged(TAG, "buildValidGearSelectItems error->" + bitrateConfigs);
        } else {
            gearSelectItems.clear();
            List<Pair<Long, SdkKeySource>> levelBwList = new ArrayList<>();
            // mode 3 使用Bwe下限
            if (request.mode == 3) {
                levelBwList.add(new Pair<>(gameConfig.bottomLine1080p60Bwe, SdkKeySource.LEVEL_GAME_1080P_60));
                levelBwList.add(new Pair<>(gameConfig.bottomLine1080p30Bwe, SdkKeySource.LEVEL_GAME_1080P_30));
                levelBwList.add(new Pair<>(gameConfig.bottomLine720p60Bwe, SdkKeySource.LEVEL_GAME_720P_60));
                levelBwList.add(new Pair<>(gameConfig.bottomLine720p30Bwe, SdkKeySource.LEVEL_GAME_720P_30));
                levelBwList.add(new Pair<>(gameConfig.bottomLine540p25Bwe, SdkKeySource.LEVEL_GAME_540P_25));
                levelBwList.add(new Pair<>(gameConfig.bottomLine480p25Bwe, SdkKeySource.LEVEL_GAME_480P_25));
            } else {
                levelBwList.add(new Pair<>(gameConfig.bottomLine1080p60, SdkKeySource.LEVEL_GAME_1080P_60));
                levelBwList.add(new Pair<>(gameConfig.bottomLine1080p30, SdkKeySource.LEVEL_GAME_1080P_30));
                levelBwList.add(new Pair<>(gameConfig.bottomLine720p60, SdkKeySource.LEVEL_GAME_720P_60));
                levelBwList.add(new Pair<>(gameConfig.bottomLine720p30, SdkKeySource.LEVEL_GAME_720P_30));
                levelBwList.add(new Pair<>(gameConfig.bottomLine540p25, SdkKeySource.LEVEL_GAME_540P_25));
                levelBwList.add(new Pair<>(gameConfig.bottomLine480p25, SdkKeySource.LEVEL_GAME_480P_25));
            }

            for (int i = 0; i < levelBwList.size(); i++) {
                long bottomBw = ListProtector.get(levelBwList, i).first;
                SdkKeySource gameLevel = ListProtector.get(levelBwList, i).second;
                // A level becomes a candidate only if its threshold is positive, its level lies
                // within bwProbeBottomLevel..bwProbeAimLevel inclusive, and the bitrate map has an
                // entry keyed by the level number as a string.
                if (bottomBw > 0
                        && gameLevel.level() >= gameConfig.bwProbeBottomLevel
                        && gameLevel.level() <= gameConfig.bwProbeAimLevel) {
                    if (bitrateConfigs.containsKey(String.valueOf(gameLevel.level()))) {
                        GearSelectItem item = new GearSelectItem();
                        item.bottomLine = bottomBw;
                        item.level = gameLevel;
                        gearSelectItems.add(item);
                    }
                }
            }
        }

        SdkKeySource level = SdkKeySource.LEVEL_GAME_DEFAULT;
        Gear gear = new Gear();
        gear.isBottomLineFallback = true;
        for (int i = 0; i < gearSelectItems.size(); i++) {
            if (request.netSpeed >= ListProtector.get(gearSelectItems, i).bottomLine) {
                level = ListProtector.get(gearSelectItems, i).level;
                gear.isBottomLineFallback = false;
                break;
            }
        }

        // A level under the configured floor, which includes the default when nothing matched, is
        // replaced from the map's entry keyed "0": its gameLevel first, then the level mapped from
        // its sdkKey, and otherwise the level for "hd".
        if (level.level() < gameConfig.bwProbeBottomLevel) {
            if (bitrateConfigs != null && bitrateConfigs.containsKey(String.valueOf(0))
                    && bitrateConfigs.get(String.valueOf(0)).gameLevel != null) {
                level = bitrateConfigs.get(String.valueOf(0)).gameLevel;
            } else {
                BitrateConfig config = bitrateConfigs == null ? null : bitrateConfigs.get(String.valueOf(0));
                if (config != null && SdkKeySource.sdkKeyToGameLevel(config.sdkKey) != null) {
                    level = SdkKeySource.sdkKeyToGameLevel(config.sdkKey);
                    ProbeLog.warnTagged(TAG, "gearSelect error1, bitrateConfigMap->" + bitrateConfigs);
                } else {
                    level = SdkKeySource.sdkKeyToGameLevel("hd");
                    ProbeLog.warnTagged(TAG, "gearSelect error2, bitrateConfigMap->" + bitrateConfigs);
                }
            }
        }

        // 选出的档位高于配置的aimLevel时, 限制为配置的aimLevel
        if (level.level() > gameConfig.bwProbeAimLevel) {
            level = SdkKeySource.levelIntToGameLevel(gameConfig.bwProbeAimLevel);
        }

        gear.gameLevel = level;
        return gear;
    }

    @Override
    public Gear defaultSelect(int defaultLevel) {
        // With no map or no entry for defaultLevel, the result keeps Gear's default gameLevel, and
        // isBottomLineFallback is false.
        Gear result = new Gear();
        if (bitrateConfigs != null && bitrateConfigs.containsKey(String.valueOf(defaultLevel))) {
            result.gameLevel = bitrateConfigs.get(String.valueOf(defaultLevel)).gameLevel;
        } else {
            ProbeLog.warnTagged(TAG, "defaultGearSelect error, bitrateConfigMap->" + bitrateConfigs);
        }
        return result;
    }
}
