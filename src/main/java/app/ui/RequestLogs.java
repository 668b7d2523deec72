/*
 * Turns the request log JSON held in an object's NetRequestInfo into a RequestLog, using the
 * shared RequestAware Gson and GsonProtectorUtils.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.app.api.RequestLog;

public final class RequestLogs {

    public static RequestLog parseRequestLog(RequestAware requestAware) {

        NetRequestInfo info = requestAware.getRequestInfo();

        // ⭐ 防空判断
        if (info == null) {
            // With no request info attached there is no JSON to read, so null is returned and
            // nothing is parsed.
            return null;
        }

        String json = info.requestLogJson;

        Gson gson = RequestAware.GSON;

        return GsonProtectorUtils.fromJson(gson, json, RequestLog.class);
    }

}
