/*
 * Answers a WebView URI request with a response built by ViewUtils5.buildResponse from a JSON
 * object whose eventType is "continueCheckout"; uri and view are ignored.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ContinueCheckoutUriHandler extends UriHandler {

    @Override
    public final String getResponse(Uri uri, WebView view) {
        try {
            JSONObject object = new JSONObject();
            object.put("eventType", "continueCheckout");
            return ViewUtils5.buildResponse(object);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException, so any checked exception such as JSONException escapes
     * unwrapped; the caller's throw marks the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
