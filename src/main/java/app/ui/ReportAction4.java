/*
 * Assembles a report from a privacy event and sends it through ReportSender2. It may first pop a
 * stashed field map from StashAction's shared cache, keyed by the value the event holds under the
 * name in "merge_stash_key". A failure there sets errorMessage and returns false before anything
 * is sent. Field names then come from commonFields, "fields" and "additional_report_fields", and
 * each name is resolved from action params, the event context or the stash. A fixed set of common
 * fields is written last.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pns.engine.RuleEngineService;
import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

import org.json.JSONArray;

/**
 * 上报事件
 *
 * <p>参数：
 * "merge_stash_key"  从event中获取值，该值作为stash缓存中的唯一id，使用该id找到stashed数据
 * "fields" 上报字段
 * "additional_report_fields" 额外上报字段
 * "report_category" 上报类型
 * "force_stash_fields" 优先从stash字段中获取字段对应数据，不从运行时数据获取
 *
 * <p>fields中的字段通过两种方式获取值：
 * 1. eventContextInfo中获取
 * 2. stashed中获取， 如果在eventContextInfo和stashed中都获取不到，上报字段的值=null
 */
public final class ReportAction4 extends AbstractPrivacyAction {

    public static final ReportAction4 INSTANCE = new ReportAction4();

    @Override
    public String name() {
        return "report";
    }

    @Override
    public boolean execute(ActionRequest request) {
        PrivacyEvent event = request.getEvent();
        // 从事件中获取key，以此key从cache中获取stash data
        String mergeStashKey = (String) request.getActionConfig().getParams().get("merge_stash_key");
        // A missing param, and any value that a0.LJJJ accepts, both become "", which selects the
        // path without a stash.
        if (mergeStashKey == null || a0.LJJJ(mergeStashKey)) {
            mergeStashKey = "";
        }
        Map<String, ConfigValue4> stashData;
        if (!mergeStashKey.isEmpty()) {
            // The param names an event key. The toString() of the value held there is the cache
            // id, which matches how StashAction builds its ids from "stash_key".
            ConfigValue4 configValue = event.query(mergeStashKey);
            if (configValue != null) {
                EvictingCache2<String, Map<String, ConfigValue4>> cache1 = StashAction.cache;
                // The cache is created by the first StashAction run, so a report with a stash key
                // that runs before any stash fails here.
                if (cache1 == null) {
                    errorMessage = ("stash cache not init!");
                    return false;
                }
                // Locks the cache object itself, which is the same monitor StashAction holds
                // around its pop and put.
                synchronized (cache1) {
                    Object value = configValue.getValue();
                    if (value == null) {
                        INSTANCE.errorMessage = "value of merge_stash_key is null!";
                        return false;
                    }
                    stashData = cache1.pop(value.toString());
                    if (stashData == null) {
                        INSTANCE.errorMessage = "can not found in stashed cache";
                        return false;
                    }
                }
            } else {
                errorMessage = "can not found merge_stash_key in event";
                return false;
            }
        } else {
            // Without a stash key, every stash lookup below finds nothing.
            stashData = MapUtils5.emptyMap();
        }

        Map<String, ConfigValue4> data = new LinkedHashMap();
        // Order: commonFields, then "fields", then "additional_report_fields"; duplicates are kept
        // once.
        LinkedHashSet<String> field = new LinkedHashSet();
        field.addAll(PrivacyConfig.getConfig().commonFields);
        Object fields = request.getActionConfig().getParams().get("fields");
        // Both JSONArray and List configs are accepted. Any other type, or a missing key, adds no
        // names.
        if (fields instanceof JSONArray) {
            int length = ((JSONArray) fields).length();
            for (int i = 0; i < length; i++) {
                String value = ((JSONArray) fields).optString(i);
                field.add(value);
            }
        } else if (fields instanceof List) {
            int length = ((List) fields).size();
            for (int i = 0; i < length; i++) {
                String value = (String) ListProtector.get(((List) fields), i);
                field.add(value);
            }
        }
        Object addition = request.getActionConfig().getParams().get("additional_report_fields");
        if (addition instanceof JSONArray) {
            int length = ((JSONArray) addition).length();
            for (int i = 0; i < length; i++) {
                String value = ((JSONArray) addition).optString(i);
                field.add(value);
            }
        } else if (addition instanceof List) {
            int length = ((List) addition).size();
            for (int i = 0; i < length; i++) {
                String value = (String) ListProtector.get(((List) addition), i);
                field.add(value);
            }
        }
        Object forceStashObj = request.getActionConfig().getParams().get("force_stash_fields");
        // For these names the lookup order is reversed: the stash is read and the live context is
        // never consulted.
        HashSet<String> forceStashFields = new LinkedHashSet();
        if (forceStashObj instanceof JSONArray) {
            int length = ((JSONArray) forceStashObj).length();
            for (int i = 0; i < length; i++) {
                String value = ((JSONArray) forceStashObj).optString(i);
                forceStashFields.add(value);
            }
        } else if (forceStashObj instanceof List) {
            int length = ((List) forceStashObj).size();
            for (int i = 0; i < length; i++) {
                String value = (String) ListProtector.get(((List) forceStashObj), i);
                forceStashFields.add(value);
            }
        }
        for (String key : field) {
            FieldDefine define = FieldRegistry.INSTANCE.lookup(event.triggerBiz(), key);
            ReportScope scope = define != null ? define.getScope() : null;
            // Engine fields use the same-named action param, and the stash is not consulted.
            if (scope == ReportScope.Engine) {
                data.put(key, new ParamValue(define.getType(), request.getActionConfig().getParams().get(key)));
            } else if (!forceStashFields.contains(key)) { // 非强制stash需优先从运行时数据中获取
                // Example: with stash {a: x} and a missing from the context, a reports x. If the
                // context has a, the context value replaces x, and with neither source a reports
                // ParamValue.EMPTY.
                ConfigValue4 configValue = event.contextInfo().query(key);
                if (configValue != null) {
                    data.put(key, new ParamValue(configValue.getType(), configValue.getValue()));
                } else {
                    ConfigValue4 value = stashData.get(key);
                    if (value == null) {
                        value = ParamValue.EMPTY;
                    }
                    data.put(key, value);
                }
            } else {
                // A forced field missing from the stash reports ParamValue.EMPTY even when the
                // event context has it.
                ConfigValue4 value = stashData.get(key);
                if (value == null) {
                    value = ParamValue.EMPTY;
                }
                data.put(key, value);
            }
        }

        //公共字段
        data.put("graph_path", new ParamValue(ParamType.String, request.getGraphPath()));
        // These fixed fields overwrite any same-named value resolved above. In the LinkedHashMap
        // an overwritten key keeps its original position.
        data.put("trigger_id", new ParamValue(ParamType.String, event.triggerId()));
        data.put("trigger_biz", new ParamValue(ParamType.String, event.triggerBiz()));
        data.put("report_sample", new ParamValue(ParamType.Double, request.getSampleRate()));
        // Copied from action params as-is, including null when the param is absent.
        data.put("report_category", new ParamValue(ParamType.String, request.getActionConfig().getParams().get("report_category")));
        // add extra 公共字段
        data.put("strategy_id", new ParamValue(ParamType.String, request.getStrategyId()));
        // 公共字段 strategy version
        data.put("strategy_version", new ParamValue(ParamType.String, String.valueOf(RuleEngineService.getStrategyVersion())));
        data.put("const_pool_version", new ParamValue(ParamType.String, String.valueOf(RuleEngineService.getConstPoolVersion())));

        // Reached only after the stash steps succeeded, since each of their failures returns
        // earlier.
        ReportSender2.send(data);
        return true;
    }

}
