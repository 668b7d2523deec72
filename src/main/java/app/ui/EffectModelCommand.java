/*
 * Builds the EFFECT_MODEL command from a map of effect id to JSON settings. It keeps both the raw
 * map and one TTLHEffectStrategyBean per effect holding its level and force_downgrade_to_bottom
 * values.
 */
package app.ui;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EffectModelCommand extends BaseCommand implements Serializable {

    public HashMap<String, TTLHEffectStrategyBean> strategyBeanHashMap;
    public HashMap<String, Object> dataMap;

    @Override
    public CommandType getCommandType() {
        return CommandType.EFFECT_MODEL;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("TTLHEffectStrategyCommand{strategyBeanHashMap=").append(this.strategyBeanHashMap).append(", dataMap=").append(this.dataMap).append(", ruleName=").append(this.ruleName).append(", direction=").append(this.direction).append(", resultParams=").append(this.resultToParams).append('}');
        return StringBuilderUtils.build(builder);
    }

    /**
     * A missing level or force_downgrade_to_bottom key gives 0 through optInt. A value that is not
     * a JSONObject throws ClassCastException, which silently ends the loop, so only effects
     * iterated before it get a bean.
     */
    public static EffectModelCommand fromHashMap(HashMap<String, Object> into, HashMap<String, Object> from) {
        EffectModelCommand command = new EffectModelCommand();
        command.parseReportMap(into, from);
        command.strategyBeanHashMap = new HashMap<>();
        try {
            for (Map.Entry<String, Object> entry : into.entrySet()) {
                String effectId = entry.getKey();
                JSONObject effectJson = (JSONObject) entry.getValue();
                TTLHEffectStrategyBean bean = new TTLHEffectStrategyBean(effectId, effectJson.optInt("level"), effectJson.optInt("force_downgrade_to_bottom"));
                command.strategyBeanHashMap.put(effectId, bean);
            }
        } catch (Exception ignored) {
        }
        // dataMap holds the same into map object, not a copy, so later changes through either
        // reference are seen by both.
        command.dataMap = into;
        return command;
    }
}
