package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Supplies the JSON text for the autofill injection. The ad info and autofill info given at
 * construction are packed into one object under the keys adInfo and autoFillInfo. The page URL and
 * WebView arguments are not read.
 */
public final class AdInfoJsonProvider extends AdAutofillJsInject {
    public final JSONObject adInfo;
    public final JSONObject autoFillInfo;

    public AdInfoJsonProvider(JSONObject adInfo, JSONObject autoFillInfo) {
        this.adInfo = adInfo;
        this.autoFillInfo = autoFillInfo;
    }

    /**
     * 构建广告数据 JSON
     */
    @Override
    public final String buildAdJson(Uri wvUrl, WebView webView) {
        try {
            JSONObject adInfo = this.adInfo;
            JSONObject autoFillInfo = this.autoFillInfo;
            JSONObject result = new JSONObject();
            // adInfo is stored in its string form, so it arrives as a nested JSON string; a null
            // adInfo becomes the text null.
            result.put("adInfo", String.valueOf(adInfo));
            result.put("autoFillInfo", ViewUtils5.toJson(autoFillInfo));
            return ViewUtils5.toJson(result);
        } catch (Throwable e) {
            // Any failure, checked or not, is rethrown as it is, without a wrapper.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to the inferred type parameter lets a checked exception escape undeclared; the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
