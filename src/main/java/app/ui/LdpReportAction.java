/*
 * Builds two string maps from a privacy event and hands them to the LDP service. The regular map
 * holds configured fields plus fixed common fields, and the sensitive map holds the names listed
 * under "sensitive". Regular names come from the global commonFields followed by the action's
 * "fields" array. Each value is read from action params for Engine-scoped fields, otherwise from
 * the event context, and is flattened to a string by toStringValue.
 */
package app.ui;

import com.bytedance.pns.engine.RuleEngineService;
import com.bytedance.pumbaa.pipeline.PrivacyEvent;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.tiktok.pns.ldp.api.ILDPService;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONArray;

/**
 * 敏感字段ldp处理
 *
 * <p>参数: "fields"  需要上报的字段名
 * "sensitive" 上报敏感字段
 */
public final class LdpReportAction extends AbstractPrivacyAction {

    public static final LdpReportAction INSTANCE = new LdpReportAction();

    @Override
    public String name() {
        return "ldp_report";
    }

    /**
     * A ConfigValue4 is unwrapped through getValue() and examined again, Booleans become "1" or
     * "0", other objects use toString(), and null becomes "pns-null". For example, a ConfigValue4
     * whose getValue() is Boolean.FALSE yields "0".
     */
    public static String toStringValue(Object object) {
        if (object instanceof ConfigValue4) {
            return toStringValue(((ConfigValue4) object).getValue());
        } else if (object != null) {
            if (object instanceof Boolean) {
                return ((Boolean) object) ? "1" : "0";
            }
            return object.toString();
        } else {
            return "pns-null";
        }
    }

    @Override
    public boolean execute(ActionRequest request) {
        PrivacyEvent event = request.getEvent();
        Map<String,String> data = new LinkedHashMap<String,String>();
        Map<String,String> sensitiveData = new LinkedHashMap<String,String>();
        // Insertion order puts commonFields first, then the config order, and a name listed twice
        // is reported once.
        LinkedHashSet<String> field = new LinkedHashSet<String>();
        field.addAll(PrivacyConfig.getConfig().commonFields);
        Object fields = request.getActionConfig().getParams().get("fields");
        if (fields instanceof JSONArray ) {
            int length =  ((JSONArray)fields).length();
            for (int i = 0; i < length; i++) {
                String value =  ((JSONArray)fields).optString(i);
                field.add(value);
            }
        }
        for (String key : field) {
            FieldDefine define = FieldRegistry.INSTANCE.lookup(event.triggerBiz(), key);
            ReportScope scope = define != null ? define.getScope() : null;
            // Engine fields read the action param of the same name, typed by the definition. An
            // undefined field (null define) takes the context branch.
            if (scope == ReportScope.Engine) {
                data.put(key, LdpReportAction.INSTANCE.toStringValue(new ParamValue(define.getType(), request.getActionConfig().getParams().get(key))));
            } else {
                ConfigValue4 configValue = event.contextInfo().query(key);
                if (configValue != null) {
                    data.put(key, LdpReportAction.INSTANCE.toStringValue(new ParamValue(configValue.getType(), configValue.getValue())));
                } else {
                    // A field missing from the context is still reported, as the string form of
                    // ParamValue.EMPTY, so the key set does not depend on the event.
                    data.put(key, LdpReportAction.INSTANCE.toStringValue(ParamValue.EMPTY));
                }
            }
        }

        //公共字段
        data.put("trigger_id", LdpReportAction.INSTANCE.toStringValue(new ParamValue(ParamType.String, event.triggerId())));
        // These fixed fields are written last and overwrite any same-named value gathered above.
        data.put("trigger_biz", LdpReportAction.INSTANCE.toStringValue(new ParamValue(ParamType.String, event.triggerBiz())));
        data.put("report_sample", LdpReportAction.INSTANCE.toStringValue(new ParamValue(ParamType.Double, request.getSampleRate())));
        data.put("strategy_id", LdpReportAction.INSTANCE.toStringValue(new ParamValue(ParamType.String, request.getStrategyId())));
        // 公共字段 strategy version
        data.put("strategy_version", LdpReportAction.INSTANCE.toStringValue(new ParamValue(ParamType.String, String.valueOf(RuleEngineService.getStrategyVersion()))));

        // The sensitive list is not merged with commonFields and has no Engine branch; only the
        // event context supplies its values.
        Object sensitiveFields = request.getActionConfig().getParams().get("sensitive");
        HashSet<String> sensitiveField = new LinkedHashSet<String>();
        if (sensitiveFields instanceof JSONArray ) {
            int length =  ((JSONArray)sensitiveFields).length();
            for (int i = 0; i < length; i++) {
                String value =  ((JSONArray)sensitiveFields).optString(i);
                sensitiveField.add(value);
            }
        }
        // 敏感字段
        for (String key : sensitiveField) {
            ConfigValue4 configValue = event.contextInfo().query(key);
            if (configValue != null) {
                sensitiveData.put(key, LdpReportAction.INSTANCE.toStringValue(new ParamValue(configValue.getType(), configValue.getValue())));
            } else {
                sensitiveData.put(key, LdpReportAction.INSTANCE.toStringValue(ParamValue.EMPTY));
            }
        }

        // If no ILDPService is registered, nothing is sent and execute still returns true.
        ILDPService ldpService = ServiceManager.get().getService(ILDPService.class);
        if (ldpService != null) {
            // The sensitive map is the first argument. The regular map travels inside BizParams
            // labelled "odr_event".
            ldpService.reportData(sensitiveData,new BizParams("odr_event", data),new FrequencyCalcParams(), new DataCalcParams());
        }
        return true;
    }

}
