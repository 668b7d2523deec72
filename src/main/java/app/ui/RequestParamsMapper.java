/*
 * Flattens an FAQ request body into a string map with seven keys, one per getter read from the
 * body.
 */
package app.ui;

import com.ss.android.ugc.trill.feedback.api.CSPPageApi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestParamsMapper {
    public static final Map<String, String> toParamMap(CSPPageApi.FaqRequestBody requestBody) {
        // LinkedHashMap keeps insertion order, so entries iterate as aid, app_key, country,
        // device_id, entrance, lang, uid; a null getter value is stored as a null entry.
        HashMap<String, String> map = new LinkedHashMap<>();
        
        String aid = requestBody.getAid();
        map.put("aid", aid);
        
        String appKey = requestBody.getAppKey();
        map.put("app_key", appKey);
        
        String country = requestBody.getCountry();
        map.put("country", country);
        
        String deviceId = requestBody.getDeviceId();
        map.put("device_id", deviceId);
        
        String entrance = requestBody.getEntrance();
        map.put("entrance", entrance);
        
        String lang = requestBody.getLang();
        map.put("lang", lang);
        
        String uid = requestBody.getUid();
        map.put("uid", uid);
        
        return map;
    }
}
