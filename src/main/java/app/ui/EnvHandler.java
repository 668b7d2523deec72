/*
 * Answers an environment query with a JSON object that holds a fixed platform name and the app
 * version, sent with CORS headers.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnvHandler {
    
    
    // 获取环境信息请求，返回平台和应用版本信息
    public static HttpResponse3 envResponse() throws JSONException {
        HttpStatus2 status = HttpStatus2.OK;
        JSONObject json = new JSONObject();
        json.put("platform", "Android");
        // Only dereferences the singleton, which fails here if it is null; the result is
        // discarded.
        AppContextHolder20.INSTANCE.getClass();
        json.put("appVersion", AppContextHolder20.getAppVersion());
        return CorsResponses.corsResponse(
            status,
            "application/json",
            ViewUtils5.toJson(json)
        );
    }
}
