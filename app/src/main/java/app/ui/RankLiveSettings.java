/*
 * Describes nine ranking settings twice. getScopeValues maps each setting key to ScopeValue.RANK,
 * and getSettingModels registers a LiveSettingModel for each of the same nine keys, keyed instead
 * by a class-name string. Both maps start empty, are filled on the first call to their own getter,
 * and are then returned as the same instances. The getters do not depend on each other, so either
 * can be called first or alone, and every model gets setCacheNoUpdate(true).
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class RankLiveSettings {

    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(9);

    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(9);

    public final HashMap<String, ScopeValue> getScopeValues() {
        final HashMap<String, ScopeValue> hashMap = this.scopeValues;
        // A non-empty map is taken as complete, so any entry a caller adds before the first call
        // stops all nine defaults from being added.
        if (hashMap.size() > 0) {
            return hashMap;
        }
        hashMap.put("live_rank_lynx_config", ScopeValue.RANK);
        hashMap.put("live_rank_type_config", ScopeValue.RANK);
        hashMap.put("live_ranking_competitive_atmosphere_config", ScopeValue.RANK);
        hashMap.put("live_ranking_entrance_loop_rule_config", ScopeValue.RANK);
        hashMap.put("live_ranking_entrance_rise_and_fall_animation_config", ScopeValue.RANK);
        hashMap.put("live_ranking_entrance_settlement_countdown_config", ScopeValue.RANK);
        hashMap.put("live_rank_entrance_animation_config", ScopeValue.RANK);
        hashMap.put("live_ranking_icon_setting", ScopeValue.RANK);
        hashMap.put("live_rank_entrance_filter_rank_types", ScopeValue.RANK);
        return hashMap;
    }

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        final HashMap<String, LiveSettingModel> hashMap = this.settingModels;
        String canonicalName;
        LiveSettingModel tmpModel;

        // This is the same size-based check as in getScopeValues; the two maps are checked
        // separately.
        if (hashMap.size() > 0) {
            return hashMap;
        }
        // Each block below follows one pattern: set the class-name key, build a model from the
        // setting key, a type-name string and a JsonPrimitive made from a string literal, call
        // setCacheNoUpdate(true), then put it. Each setting key here also appears in
        // getScopeValues, so a block added only here leaves the two maps with different key sets.
        canonicalName = "com.bytedance.android.livesdk.rank.api.LiveRankLynxConfig";
        tmpModel = new LiveSettingModel(
                "live_rank_lynx_config",
                "Config",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        
        hashMap.put(canonicalName, tmpModel);
        

        // tmpModel and canonicalName are reassigned in every block. The map already holds the
        // earlier model and key, so earlier entries are not affected.
        canonicalName = "com.bytedance.android.livesdk.rank.api.LiveRankTypeConfig";
        tmpModel = new LiveSettingModel(
                "live_rank_type_config",
                "Config",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, tmpModel);

        canonicalName = "com.bytedance.android.livesdk.rank.api.LiveRankingCompetitiveAtmosphereConfig";
        tmpModel = new LiveSettingModel(
                "live_ranking_competitive_atmosphere_config",
                "Config",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, tmpModel);

        canonicalName = "com.bytedance.android.livesdk.rank.api.LiveRankingEntranceLoopRuleConfig";
        // Most blocks use Config as the type string, but this one and the last two use list or
        // array type strings.
        tmpModel = new LiveSettingModel(
                "live_ranking_entrance_loop_rule_config",
                "List<LoopRuleConfig>",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, tmpModel);

        canonicalName = "com.bytedance.android.livesdk.rank.api.LiveRankingEntranceRiseAndFallAnimationConfig";
        tmpModel = new LiveSettingModel(
                "live_ranking_entrance_rise_and_fall_animation_config",
                "Config",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, tmpModel);

        canonicalName = "com.bytedance.android.livesdk.rank.api.LiveRankingEntranceSettlementCountdownConfig";
        tmpModel = new LiveSettingModel(
                "live_ranking_entrance_settlement_countdown_config",
                "Config",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, tmpModel);

        canonicalName = "com.bytedance.android.livesdk.rank.api.RankEntranceAnimationTypeConfig";
        tmpModel = new LiveSettingModel(
                "live_rank_entrance_animation_config",
                "Config",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, tmpModel);

        canonicalName = "com.bytedance.android.livesdk.rank.api.RankingIconSetting";
        tmpModel = new LiveSettingModel(
                "live_ranking_icon_setting",
                "Array<RankingIconConfig>",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, tmpModel);

        // The nine class-name keys are all different, which gives nine entries; a repeated key
        // would replace the earlier model, because HashMap.put overwrites.
        canonicalName = "com.bytedance.android.livesdk.rank.api.config.LiveRankingFilterTypesConfig";
        tmpModel = new LiveSettingModel(
                "live_rank_entrance_filter_rank_types",
                "List<Int>",
                new JsonPrimitive(""));
        tmpModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, tmpModel);

        return hashMap;
    }
}
