/*
 * Answers a bridge call by filling a map through AdParamsSender, copying its pairs into the
 * response JSON, and then setting code to 1.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过 jsb 接口获取通用参数
 */
public final class CommonParamsBridgeMethod implements JsonCallback {
    @Override
    public final void call(final JsCallRequest jsCallRequest, final JSONObject jSONObject) {
        final HashMap<String, String> HashMap = new HashMap<>();

        AdParamsSender.fillParams(HashMap, false);

        for(Map.Entry<String, String> entry : HashMap.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            // Pairs with an empty key or value are skipped rather than sent.
            if(!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)){
                try{
                    jSONObject.put(key, value);
                }catch (JSONException e){
                    ViewUtils5.logException(e);
                }
            }

        }

        try {
            // code is written after the params, so it replaces any param also named code; it is
            // set even when some puts failed.
            jSONObject.put("code", 1);
        } catch (final JSONException e) {
            ViewUtils5.logException(e);
        }
    }
}
