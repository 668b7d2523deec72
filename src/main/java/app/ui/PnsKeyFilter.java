/*
 * Filters a JSON object's keys by a configured set, returning a new object and leaving the input
 * untouched. Dropped keys are reported through the monitor and, when tech rules are set, as a
 * rule-result audit event. setRules installs the key set in whitelist mode and enables filtering.
 * JsonKeyFilter reads these same static fields for its in-place variant.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PnsKeyFilter {
  public static Set<String> keys;

  public static boolean whitelistMode = true;

  public static boolean enabled;

  public static Map<String, String> techRules;

  /**
   * Returns the input itself when disabled or without a key set, otherwise a copy holding only the
   * kept keys. For example, keys {a} and input {a:1,b:2} in whitelist mode give {a:1} and report
   * "b".
   */
  public static JSONObject filterJson(JSONObject obj) {
    if (!enabled)
      return obj;
    Set<String> localKeySet = keys;
    if (localKeySet == null)
      return obj;
    ArrayList<String> toRemove = new ArrayList<String>();
    JSONObject newObj = new JSONObject();
    Iterator<String> iterator = obj.keys();
    while (iterator.hasNext()) {
      String pnsKey = iterator.next();
      if (whitelistMode && localKeySet.contains(pnsKey)) {
        try {
          // A failing put silently leaves the key out of the copy, and that key is not listed as
          // removed.
          newObj.put(pnsKey, obj.opt(pnsKey));
        } catch (JSONException e) {
        }
      } else if (!whitelistMode && !localKeySet.contains(pnsKey)) {
        try {
          newObj.put(pnsKey, obj.opt(pnsKey));
        } catch (JSONException e) {
        }
      } else {
        toRemove.add(pnsKey);
      }
    }
    if (!toRemove.isEmpty()) {
      try {
        JSONObject resultDetail = new JSONObject();
        resultDetail.put("source", "slardar");
        resultDetail.put("result", "remove");
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator1 = toRemove.iterator();
        while (iterator1.hasNext()) {
          String key = iterator1.next();
          builder.append(key);
          if (iterator1.hasNext())
            builder.append(",");
        }
        resultDetail.put("result_desc", builder.toString());
        EventReporter.monitorEvent("pns_logging_drop_keys_monitor", resultDetail, null, null);
        Map<String, String> tech = techRules;
        if (tech != null)
          LogManagerHolder.event(
              AuditEventBuilder.buildBizParams(
                  "apm_body_header_management",
                  tech,
                  LogManagerHolder.getCommonParams(),
                  resultDetail,
                  SpecStatus.SPEC_STATUS_RULE_RESULT));
      } catch (JSONException e) {
        // rethrown unchecked, since this method declares no exceptions
        throw sneakyThrow(e);
      }
    }
    return newObj;
  }
  
  public static void setRules(Map<String, String> tech, Set<String> allowedKeys) {
    keys = allowedKeys;
    // setRules always resets to whitelist mode, whatever mode was set before.
    whitelistMode = true;
    enabled = true;
    if (tech != null) {
      techRules = tech;
      LogManagerHolder.event(AuditEventBuilder.buildBizEvent("apm_body_header_management", tech, LogManagerHolder.getCommonParams(), SpecStatus.SPEC_STATUS_RULE_PARSE));
    } 
  }

  /**
   * Rethrows any throwable unchanged; the cast to the type parameter lets checked exceptions leave
   * a method that declares none.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
