/*
 * Builds the audit event maps that the key filters and the rule manager log. Each map holds a tech
 * map, a copy of the spec map stamped with a strategy status, optional params, and an event name
 * that ends with the status string. The two Biz entry points wrap the map in BizParams together
 * with the plain event name. When the caller passes no tech map, they fall back to techConfigs,
 * keyed by event name.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AuditEventBuilder {
  /**
   * Fallback tech maps keyed by event name, shared static state that both Biz builders read.
   */
  public static final Map<String, Map<String, String>> techConfigs = (Map)new LinkedHashMap();

  public static BizParams buildBizEvent(String eventName, Map<String, String> spec, Map<String, String> techList, SpecStatus status) {
    // A null techList falls back to techConfigs.get(eventName), which may itself be null; the
    // event then has no tech key.
    return (techList != null) ? new BizParams(eventName, buildEvent(eventName, spec, techList, status)) : new BizParams(eventName, buildEvent(eventName, spec, techConfigs.get(eventName), status));
  }

  public static Map<String, Object> buildEvent(String eventName, Map<String, String> spec, Map<String, String> tech, SpecStatus status) {
    Map<String, Object> result = (Map)new LinkedHashMap();
    if (tech != null)
      result.put("tech", tech);
    Map<String, String> newSpec = applySpecStatus(spec, status);
    if (newSpec != null)
      result.put("spec", newSpec);
    // For example, apm_body_header_management with SPEC_STATUS_RULE_PARSE gives
    // apm_body_header_management_audit_aspect_rule_parse; status must be non-null here.
    String resultEventName = eventName + "_audit_aspect_" + status.getValue();
    result.put("event_name", resultEventName);
    return result;
  }

  public static BizParams buildBizParams(String eventName, Map<String, String> spec, Map<String, String> techList, JSONObject params, SpecStatus status) {
    return (techList != null)?
        new BizParams(eventName,buildEventWithParams(eventName, spec, techList, params, status))
        : new BizParams(eventName, buildEventWithParams(eventName, spec,
            techConfigs.get(eventName), params, status));
  }

  public static Map<String, Object> buildEventWithParams(String eventName, Map<String, String> spec, Map<String, String> tech, JSONObject params, SpecStatus status) {
    Map<String, Object> result = (Map)new LinkedHashMap();
    if (tech != null)
      result.put("tech", tech);
    Map<String, String> newSpec = applySpecStatus(spec, status);
    if (newSpec != null)
      result.put("spec", newSpec);
    // Params is optional, and null leaves the key out, giving the same shape buildEvent produces.
    if (params != null)
      result.put("params", params);
    String resultEventName = eventName + "_audit_aspect_" + status.getValue();
    result.put("event_name", resultEventName);
    return result;
  }

  /**
   * Returns null for a null spec, otherwise a fresh copy, so the caller's map is not modified;
   * only the two rule stages add strategy_status.
   */
  public static Map<String, String> applySpecStatus(Map<String, String> spec, SpecStatus status) {
    if (spec == null)
      return spec;
    Map<String,String> newSpec = new LinkedHashMap<>(spec);
    switch(status){
      case SPEC_STATUS_RULE_RESULT:
        newSpec.put("strategy_status","end");
        break;
      case SPEC_STATUS_RULE_RUN:
        newSpec.put("strategy_status","running");
        break;
      default:
        break;
    }
    return newSpec;
  }
}
