/*
 * Services the manager needs from its environment: a Gson, an sdk-hit flag, request sending and
 * event tracking.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public interface PreRequestHost {
    Gson getGson();

    boolean isSdkHit();

    void sendRequest(AdRequest adRequest, Map map, OspSubmitLambda ospSubmitLambda);

    void trackUserEvent(String eventName, JSONObject params);
}
