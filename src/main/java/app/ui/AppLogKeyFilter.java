/*
 * Removes keys in place from a JSON object according to a key set from a BlockedKeysProvider, then
 * reports which keys were removed. setRules must run first: it installs the provider, resets to
 * whitelist mode, switches to WITH_BLOCK and sets enabled last. When given a tech map, setRules
 * also stores it and logs a rule-parse audit event. All state is static and shared by every
 * caller.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogKeyFilter {
  public static FilterMode mode = FilterMode.NORMAL;

  public static boolean enabled;

  public static BlockedKeysProvider blockedKeysProvider;

  /**
   * True keeps only the listed keys; false removes only the listed keys.
   */
  public static boolean whitelistMode = true;

  /**
   * Sent as the spec map of the result audit event; null suppresses that event.
   */
  public static Map<String, String> techParams;

  public static void filterJson(JSONObject json) {
    if (!enabled)
      return;
    // Removals are collected first so the key iterator is not disturbed while it runs.
    ArrayList<String> toRemove = new ArrayList<>();
    Iterator<String> iterator = json.keys();
    switch (mode){
      case WITH_BLOCK:
        if(blockedKeysProvider==null)return;
        Set<String> localList = blockedKeysProvider.getBlockedKeys();
        // A null or empty key set removes nothing, even in whitelist mode.
        if(localList!=null && !localList.isEmpty()){
          while (iterator.hasNext()){
            String key = iterator.next();
            if(whitelistMode&&!localList.contains(key)){
              toRemove.add(key);
            }else if(!whitelistMode&&localList.contains(key)){
              toRemove.add(key);
            }else continue;
          }
          // A JSONException after this point is swallowed, so the keys stay removed even if
          // reporting fails.
          if(!toRemove.isEmpty()){
            try{
              for(String key:toRemove){
                json.remove(key);
              }
              JSONObject resultDetail = new JSONObject();
              resultDetail.put("source","applog");
              // For removed keys a and b this builds the string "a,b".
              StringBuilder builder = new StringBuilder();
              Iterator<String> iterator_act = toRemove.iterator();
              while (iterator_act.hasNext()){
                builder.append(iterator_act.next());
                if(iterator_act.hasNext()){
                  builder.append(",");
                }
              }
              resultDetail.put("remove_keys",builder.toString());
              EventReporter.monitorEvent("pns_logging_drop_keys_monitor",resultDetail,null,null);
              Map<String,String> tech = techParams;
              if(tech!=null){
                // The stored techParams go in as spec and the common params as tech; if the common
                // params are null, techConfigs supplies the tech map.
                LogManagerHolder.event(
                    AuditEventBuilder.buildBizParams(
                        "tea_body_header_management",
                        tech,
                        LogManagerHolder.getCommonParams(),
                        resultDetail,
                        SpecStatus.SPEC_STATUS_RULE_RESULT
                    ));
              }
            }catch (JSONException ignore){
            }
          }
        }
        break;
      default:
        break;
    }
  }

  public static void setRules(BlockedKeysProvider source, Map<String, String> techList) {
    blockedKeysProvider = source;
    whitelistMode = true;
    mode = FilterMode.WITH_BLOCK;
    if(techList!=null){
        techParams = techList;
        LogManagerHolder.event(
            AuditEventBuilder.buildBizEvent("tea_body_header_management", techList, LogManagerHolder.getCommonParams(), SpecStatus.SPEC_STATUS_RULE_PARSE)
        );
    }
    // Enabled is set only after the provider and mode are in place.
    enabled = true;
  }
}
