/*
 * Singleton that posts a JSON body to baseUrl plus path through a Retrofit instance from the
 * service registry and returns the response body text. An empty base URL or path is logged and
 * skipped, and any exception from building the API or making the call is reported; both cases
 * return null. The call is wrapped in MethodIDManager begin and end calls. post() does nothing.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.retrofit2.mime.TypedString;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.location_api.service.net.TikTokLocationApi;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class LocationRegionClient implements LocationRegionApi {
    public static final LocationRegionClient INSTANCE = new LocationRegionClient();

    @Override
    public final String postLocation(String baseUrl, String path, Map params, JSONObject body) {
        // endMethod runs only if beginMethod returned true, so the pair stays balanced on every
        // path, including the error ones.
        boolean methodEntered = MethodIDManager.beginMethod(202535);
        String str = null;
        TikTokLocationApi self = TikTokLocationApi.INSTANCE;
        // String.valueOf turns a null body into the text "null" instead of failing.
        TypedString typedString = new TypedString(String.valueOf(body));
        ArrayList<HttpHeader2> headers = new ArrayList<>();
        headers.add(new HttpHeader2("Content-Type", "application/json; encoding=utf-8"));
        self.getClass();
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(path)) {
            ErrorReporter5.log("TikTokLocationApi", "baseUrl or relativePath is null or empty");
        } else {
            try {
                self.getClass();
                // A new Retrofit instance is created for baseUrl on each call.
                TikTokLocationApi.RealApi realApi = ServiceManager.get().getService(IRetrofitFactory.class)
                        .createRetrofit(baseUrl).create(TikTokLocationApi.RealApi.class);
                if (path != null) {
                    // execute blocks the calling thread until the reply arrives; the body is cast
                    // to String.
                    str = (String) realApi.doPostJson(-1, path, params, typedString, headers, true)
                            .execute().body;
                }
            } catch (Exception e) {
                // The exception stops here; callers see only the null result.
                ErrorReporter5.report(e);
            }
        }
        if (methodEntered) {
            MethodIDManager.endMethod();
        }
        return str;
    }

    @Override
    public final void post() {
    }
}
