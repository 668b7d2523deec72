/*
 * Answers a web view request with a JSON string built from the triple: its second value under
 * KEY_GROUP and its third under KEY_CHANNEL; the first value, the uri and the web view are not
 * used.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;

import org.json.JSONObject;

public final class AdLandPageUriHandlerB extends PerformanceSecondJsConfig {

    public final ValueTriple<String, String, String> pair;

    public AdLandPageUriHandlerB(ValueTriple<String, String, String> pair) {
        this.pair = pair;
    }

    @Override
    public final String handleRequest(Uri uri, WebView webView) {
        try {
            JSONObject payload = new JSONObject();
            ValueTriple<String, String, String> triple = this.pair;
            AdLandPagePreloadServiceImpl serviceImpl = AdLandPagePreloadServiceImpl.INSTANCE;
            payload.put(AdLandPagePreloadServiceImpl.KEY_GROUP, triple.getSecond());
            // Example: a triple of ("a", "g", "c") yields a JSON object mapping KEY_GROUP to "g"
            // and KEY_CHANNEL to "c".
            payload.put(AdLandPagePreloadServiceImpl.KEY_CHANNEL, triple.getThird());
            return ViewUtils5.toJsonString(payload);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, any throwable, including a checked JSONException from put, leaves
        // unchanged.
        throw (T) thrown;
    }
}
