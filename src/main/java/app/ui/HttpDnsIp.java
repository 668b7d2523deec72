/*
 * Parses a JSON object that maps keys to arrays of entries into a map from each key to the
 * HttpDnsIp records read from those entries. For each key it walks the array in order and copies
 * the "IP" string of each entry that has one. Entries without it are reported through
 * ShieldDnsDb.onMissingIp. A key is added only when at least one record was found, and a
 * JSONException on one key goes to CommonUtils.handleException while parsing moves on to the next
 * key.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpDnsIp {
    public String ip = "";

    // Builds a key -> IP list map; entries without an "IP" field are skipped.
    public static Map<String, List<HttpDnsIp>> parseIpMap(JSONObject json) {
        // A null input returns null, not an empty map, so callers must handle both.
        if (json == null) {
            return null;
        } else {
            HashMap map = new HashMap<>();
            Iterator<String> keys = json.keys();

            while (keys.hasNext()) {
                // A fresh list per key keeps one key's records out of the next key's list.
                LinkedList list = new LinkedList<>();
                String key = keys.next();

                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    JSONArray entries = JSONObjectProtectorUtils.getJSONArray(json, key);
                    int index = 0;

                    // A null array ends the loop at once, leaving the list empty so the key is
                    // left out.
                    while (entries != null && index < entries.length()) {
                        JSONObject entry = JSONArrayProtectorUtils.getJSONObject(entries, index);
                        HttpDnsIp item = new HttpDnsIp();
                        // The index advances before the IP check, so a skipped entry still moves
                        // the loop forward.
                        ++index;
                        if (entry.has("IP")) {
                            item.ip = entry.optString("IP");
                            if (entry.has("DomainParseType")) {
                                entry.optInt("DomainParseType");
                            }

                            if (entry.has("ProtocolType")) {
                                entry.optInt("ProtocolType");
                            }

                            list.add(item);
                        } else {
                            ShieldDnsDb.onMissingIp();
                        }
                    }

                    // Keys with no usable entries are dropped: {"a":[{"IP":"x"},{}],"b":[]} yields
                    // only "a" mapped to [x] and calls onMissingIp once.
                    if (!list.isEmpty() && !map.containsKey(key)) {
                        map.put(key, list);
                    }
                } catch (JSONException e) {
                    // The put comes only after the loop, so a key that throws partway through
                    // contributes nothing.
                    CommonUtils.handleException(e);
                }
            }

            // The result is a HashMap, so its iteration order does not follow the JSON key order.
            return map;
        }
    }
}
