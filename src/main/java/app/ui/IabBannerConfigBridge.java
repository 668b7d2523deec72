/*
 * Web bridge that hands the page a JSON config for hiding in-app-browser banners, and logs an
 * error event when the page reports one. handleCall reads the remote hideEnable flag, the banner
 * list and the current OTA name at each call, so later changes to the box's element show up.
 * reportIabError tags its event with the page found through the web view stored at construction,
 * not the one passed to handleCall.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.ss.android.ugc.aweme.poi.thirdparty.exp.PoiIabTopFloatingLayerCheckerConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IabBannerConfigBridge extends WebBridgeHandler {

    /** List of banners to hide */
    public final List<String> bannerList;
    /**
     * Read on each call, so this is the box's current element, which may be null.
     */
    public final ValueBox<String> otaName;
    public final WebView webView;

    public IabBannerConfigBridge(List<String> bannerList, ValueBox<String> otaName, WebKitView webView) {
        this.bannerList = bannerList;
        this.otaName = otaName;
        this.webView = webView;
    }

    @Override
    public final String handleCall(Uri uri, WebView webView) {
        try {
            JSONObject result = new JSONObject();
            List<String> list = this.bannerList;
            ValueBox<String> ota = this.otaName;
            // The flag is true only when hideEnable is exactly 1; for example, 0 or 2 give false.
            result.put("enable", ((PoiIabTopFloatingLayerCheckerConfig.Config) PoiIabTopFloatingLayerCheckerConfig.CONFIG.getValue()).hideEnable == 1);
            result.put("banner_list", new JSONArray(list));
            JSONObject logParams = new JSONObject();
            // A null name leaves log_params empty. For instance, hideEnable 1, list ["a"] and no
            // name give {"enable":true,"banner_list":["a"],"log_params":{}}.
            if (ota.element != null) {
                logParams.put("ota_name", (Object) ota.element);
            }
            result.put("log_params", logParams);
            return ViewUtils5.jsonToString(result);
        } catch (Throwable e) {
            // Any failure, including a JSONException, leaves the call unchanged and is not
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void reportIabError(Object obj) throws JSONException {
        // Only a Boolean true sends the event; false, null or any other type does nothing.
        if (obj instanceof Boolean) {
            boolean isError = obj != null && (boolean) obj;
            if (isError) {
                EventReporter38 reporter = EventReporter38.INSTANCE;
                JSONObject data = new JSONObject();
                // An unset name is logged as an empty string, so the key is always present.
                String otaName = this.otaName.element != null ? this.otaName.element : "";
                data.put("ota_name", otaName);
                PageFinderExtData ext = new PageFinderExtData(PageFinder.via(webView));
                reporter.getClass();
                EventReporter38.reportJson("ttls_rd_params_identify_iab_error", data, ext);
            }
        }
    }

    /** Rethrows any throwable without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked at runtime and the original throwable
        // propagates. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
