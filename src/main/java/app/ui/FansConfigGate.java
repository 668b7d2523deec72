/*
 * Keeps per-level fans-club configuration in static maps filled from a list of FansConfig entries.
 * updateConfigsFromBackend merges each entry into the maps by level. isReady checks whether the
 * barrage and badge maps hold data. persistConfigs turns such a list into JSON strings for the
 * config cache. All this state is static and shared, and nothing here synchronizes access to it.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.FansConfig;
import webcast.data.FansLevelShowConfig;
import webcast.data.FansScoreRule;
import webcast.data.FansUpgradeBarrageEffectConfig;
import webcast.data.FansUpgradeDynamicEffectConfig;

public final class FansConfigGate {
    /**
     * Each map is keyed by level; LinkedHashMap keeps insertion order, so iteration follows the
     * order in which levels were first added.
     */
    public static final Map<Integer, FansScoreRule> fansScoreRules = new LinkedHashMap();
    public static final Map<Integer, Integer> barrageDisplayConfigs = new LinkedHashMap();
    public static final Map<Long, ImageModel> badgeIcons = new LinkedHashMap();
    public static final Map<Long, ImageModel> leftUpEntranceIcons = new LinkedHashMap();

    static {
        new LinkedHashMap();
    }

    public static final List<Integer> dynamicEffectLevels = new ArrayList();
    public static final Map<Integer, String> fontColors = new LinkedHashMap();

    /**
     * Starts at 1 and only grows: score rules at levels 3 and 7 raise it to 7, and a later list
     * that tops out at 5 leaves it at 7.
     */
    public static int maxLevel = 1;
    public static boolean skipUpdate;

    /**
     * Ready once both barrage display configs and badge icons hold at least one level; the other
     * maps are not checked.
     */
    public static boolean isReady() {
        return !barrageDisplayConfigs.isEmpty() && !badgeIcons.isEmpty();
    }

    public static void updateConfigsFromBackend(List fansConfigs) {
        // When skipUpdate is set, incoming lists are ignored; a null or empty list also changes
        // nothing, not even dynamicEffectLevels.
        if (skipUpdate) {
            return;
        }
        if (fansConfigs != null) {
            if (!fansConfigs.isEmpty()) {
                // Only this list is reset on each update; the maps are overwritten level by level
                // and keep entries for levels that the new list omits.
                dynamicEffectLevels.clear();
                for (int i = 0; i < fansConfigs.size(); i++) {
                    FansConfig config = (FansConfig) fansConfigs.get(i);
                    if (config == null) {
                        continue;
                    }
                    FansScoreRule scoreRule = config.fansScoreRule;
                    if (scoreRule != null && scoreRule.level != null) {
                        fansScoreRules.put(scoreRule.level, scoreRule);
                        maxLevel = Math.max(maxLevel, scoreRule.level);
                    }
                    FansUpgradeBarrageEffectConfig effectConfig = config.updateBarrageEffect;
                    if (effectConfig != null) {
                        barrageDisplayConfigs.put(effectConfig.level, effectConfig.displayConfig);
                    }
                    FansLevelShowConfig levelShowConfig = config.showConfig;
                    if (levelShowConfig != null) {
                        badgeIcons.put(levelShowConfig.level, levelShowConfig.badgeIcon);
                        leftUpEntranceIcons.put(levelShowConfig.level, levelShowConfig.leftUpEntranceIcon);
                        if (!TextUtils.isEmpty(levelShowConfig.fontColorCode)) {
                            fontColors.put((int) levelShowConfig.level, levelShowConfig.fontColorCode);
                        }
                    }
                    FansUpgradeDynamicEffectConfig dynamicEffectConfig = config.updateDynamicEffect;
                    if (dynamicEffectConfig != null) {
                        dynamicEffectLevels.add(dynamicEffectConfig.level);
                    }
                }
            }
        }
    }

    // Serializes each config to JSON and hands the list to the config cache.
    public static void persistConfigs(List fansConfigs) {
        // A null list saves nothing, while an empty list saves an empty list.
        if (fansConfigs == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Gson gson = new Gson();
        for (Object obj : fansConfigs) {
            arrayList.add(GsonProtectorUtils.toJson(gson, obj));
        }
        AppState.fansConfigCache.save(arrayList);
    }
}
