/*
 * Answers a web view request with a JSON string holding the group and channel given at
 * construction, under the service's KEY_GROUP and KEY_CHANNEL keys; the uri and web view arguments
 * are not read.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;

import org.json.JSONObject;

public final class AdLandPageStringUriHandler extends IabErrorReportJsInjection {

    public final String firstValue;
    public final String secondValue;

    public AdLandPageStringUriHandler(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final String handleRequest(Uri uri, WebView webView) {
        try {
            JSONObject payload = new JSONObject();
            String firstValue = this.firstValue;
            String secondValue = this.secondValue;
            AdLandPagePreloadServiceImpl serviceImpl = AdLandPagePreloadServiceImpl.INSTANCE;
            // JSONObject.put declares the checked JSONException, which the catch below passes on
            // as an unchecked throw.
            payload.put(AdLandPagePreloadServiceImpl.KEY_GROUP, firstValue);
            payload.put(AdLandPagePreloadServiceImpl.KEY_CHANNEL, secondValue);
            return ViewUtils5.toJsonString(payload);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as-is; the
        // RuntimeException return type lets callers write throw to end the branch.
        throw (T) thrown;
    }
}
