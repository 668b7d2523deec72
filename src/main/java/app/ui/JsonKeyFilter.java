/*
 * Strips keys in place from a JSON object using PnsKeyFilter's shared key set, mode and enabled
 * flag. It then reports the removed keys to the monitor and, when PnsKeyFilter holds tech rules,
 * logs a rule-result audit event. Unlike PnsKeyFilter.filterJson, it changes its argument and lets
 * JSONException escape to the caller.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonKeyFilter implements LogKeyFilter {
  public static final void removeDisallowedKeys(JSONObject json) throws JSONException {
	  // A null input, a disabled filter or a missing key set leaves the object unchanged.
	  if (json == null)
		  return; 
	  if (!PnsKeyFilter.enabled)
		  return; 
	  Set<String> localKeySet = PnsKeyFilter.keys;
	  if (localKeySet == null)
		  return; 
	  // Keys are collected first so that removal cannot disturb the live key iterator.
	  ArrayList<String> toRemove = new ArrayList();
	  Iterator<String> iterator = json.keys();
	  while (iterator.hasNext()) {
		  String key = iterator.next();
		  if (PnsKeyFilter.whitelistMode && !localKeySet.contains(key)) {
			  toRemove.add(key);
		  } else if (!PnsKeyFilter.whitelistMode && localKeySet.contains(key)) {
			  toRemove.add(key);
		  } 
	  } 
	  if (!toRemove.isEmpty()) {
		  for (String key : toRemove)
			  json.remove(key); 
		  JSONObject resultDetail = new JSONObject();
		  resultDetail.put("source", "slardar");
		  resultDetail.put("result", "remove");
		  StringBuilder builder = new StringBuilder();
		  Iterator<String> iterator2 = toRemove.iterator();
		  while (iterator2.hasNext()) {
			  String str = iterator2.next();
			  builder.append(str);
			  if (iterator2.hasNext())
				  builder.append(","); 
		 } 
		  // For removed keys b and c this holds "b,c".
		  resultDetail.put("result_desc", builder.toString());
		  EventReporter.monitorEvent("pns_logging_drop_keys_monitor", resultDetail, null, null);
		  Map<String, String> tech = PnsKeyFilter.techRules;
		  if (tech != null)
			  LogManagerHolder.event(
					  AuditEventBuilder.buildBizParams(
							  "apm_body_header_management",
							  tech,
							  LogManagerHolder.getCommonParams(),
							  resultDetail,
							  SpecStatus.SPEC_STATUS_RULE_RESULT));
	  } 
  }
}
