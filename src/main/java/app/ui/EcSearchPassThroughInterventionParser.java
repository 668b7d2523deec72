/*
 * Turns intervention JSON into an ordered map of whitelisted fields, gated by the enable flag of
 * the pass-through config. parseIntervention checks that flag, parses the string through
 * JsonArrayParser and hands the object to toInterventionMap. toInterventionMap checks the flag
 * again and copies each whitelisted key as a string. Null means the feature is off or the input is
 * null or unparsable. An empty map means the JSON had no numeric intervention_type.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.EcSearchPassThroughInterventionModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EcSearchPassThroughInterventionParser {

    public static final int DEFAULT_STATE = 0;

    public static Map<String, String> parseIntervention(String str) {
        byte b;
        if (((EcSearchPassThroughInterventionModel) EcSearchPassThroughConfig.lazyValue.getValue()).enable == 1) {
            b = 1;
        } else {
            b = 0;
        }
        if (b == 0) {
            return null;
        }
        if (str == null) {
            return null;
        }
        JSONObject jsonObject = JsonArrayParser.parseObject(str);
        if (jsonObject == null) {
            return null;
        }
        return toInterventionMap(jsonObject);
    }

    public static Map<String, String> toInterventionMap(JSONObject jsonObject) {
        if (((EcSearchPassThroughInterventionModel) EcSearchPassThroughConfig.lazyValue.getValue()).enable != 1) {
            return null;
        }
        // LinkedHashMap keeps the result in the whitelist's iteration order.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        // Whitelisted fields are only copied when an intervention type is present
        if (jsonObject.optInt("intervention_type", Integer.MIN_VALUE) != Integer.MIN_VALUE) {
            for (String str : ((EcSearchPassThroughInterventionModel) EcSearchPassThroughConfig.lazyValue.getValue()).whiteList) {
                // optString gives an empty string for absent keys, so every whitelisted key
                // appears even when the JSON lacks it.
                hashMap.put(str, jsonObject.optString(str));
            }
        }
        return hashMap;
    }
}
