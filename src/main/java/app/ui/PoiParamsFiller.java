/*
 * Copies location-related values from a CreativeModel into EventParams for event tracking. Three
 * separate fillers read different parts of the model: the schema post data's extra map and enter
 * method, the lynx info's JSON string, and the mob params' use method and display index.
 * fillLynxExtraParams expects poiLynxInfoModel to be non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.PoiMobParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PoiParamsFiller {
    public static final void fillPoiExtraParams(
            final CreativeModel creativeModel,
            final EventParams params
    ) {
        final PoiData poiPostDataFromSchema = creativeModel.poiPostDataFromSchema;
        // Nothing is written when the schema post data or its extra map is absent.
        if (poiPostDataFromSchema == null) {
            return;
        }
        final HashMap<String, String> poiExtraData = poiPostDataFromSchema.getPoiExtraData();
        if (poiExtraData == null) {
            return;
        }
        final PoiData poiPostDataFromSchema2 = creativeModel.poiPostDataFromSchema;
        final PoiMobParam mobParam = poiPostDataFromSchema2 != null ? poiPostDataFromSchema2.getMobParam() : null;
        String enterMethod;
        if (mobParam != null) {
            enterMethod = mobParam.getEnterMethod();
        } else {
            enterMethod = null;
        }
        try {
            if (false) {
                throw (JSONException) null;
            }
            // Every extra entry is copied as a string before the enter method is looked at.
            final Iterator<Map.Entry<String, String>> iterator = poiExtraData.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<String, String> entry = iterator.next();
                params.putString((String)entry.getKey(), (String)entry.getValue());
            }
            // poi_enter_method is added only for a non-null, non-blank value; for example, "  " is
            // dropped.
            if (enterMethod == null) {
                return;
            }
            if (true != StringUtils.isNotBlank(enterMethod)) {
                return;
            }
            params.putString("poi_enter_method", enterMethod);
        }
        catch (JSONException ex) {}
    }

    public static final void fillLynxExtraParams(
            final CreativeModel creativeModel,
            final EventParams params
    ) {
        final String lsAllianceExtraJsonStr = creativeModel.poiLynxInfoModel.getLsAllianceExtraJsonStr();
        if (lsAllianceExtraJsonStr == null) {
            return;
        }
        try {
            // Malformed JSON makes this constructor throw, and the catch below leaves params
            // untouched.
            final JSONObject jsonObject = new JSONObject(lsAllianceExtraJsonStr);
            final Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String key = (String)keys.next();
                final Object opt = jsonObject.opt(key);
                // Values are routed by runtime type. Strings, longs, ints and floats use typed
                // setters, while doubles and everything else, such as nested objects, arrays or
                // JSONObject.NULL, go to putObject. The non-string setters take the value first
                // and the key second.
                if (opt instanceof String) {
                    params.putString(key, (String)opt);
                }
                else if (opt instanceof Long) {
                    params.putLong(((Number)opt).longValue(), key);
                }
                else if (opt instanceof Integer) {
                    params.putInt(((Number)opt).intValue(), key);
                }
                else if (opt instanceof Double) {
                    params.putObject(opt, key);
                }
                else if (opt instanceof Float) {
                    params.putFloat((Float)opt, key);
                }
                else {
                    params.putObject(opt, key);
                }
            }
        }
        catch (JSONException ex) {}
    }
    
    public static final void fillPoiMobParams(
            final CreativeModel creativeModel,
            final EventParams params
    ) {
        // use_method and display_index are each added only when mob params and that value exist,
        // so either can appear without the other.
        final PoiMobParam poiMobParams = creativeModel.poiMobParams;
        if (poiMobParams != null) {
            final String useMethod = poiMobParams.getUseMethod();
            if (useMethod != null) {
                params.putString("use_method", useMethod);
            }
        }
        final PoiMobParam poiMobParams2 = creativeModel.poiMobParams;
        if (poiMobParams2 != null) {
            final Integer displayIndex = poiMobParams2.getDisplayIndex();
            if (displayIndex != null) {
                // The Integer is unboxed for putInt; a null was already excluded above.
                params.putInt(displayIndex, "display_index");
            }
        }
    }
}
