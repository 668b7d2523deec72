/*
 * Variant on UriResponseHandlerB that ignores the URI and WebView and always returns the string
 * given at construction.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

public final class ConstantUriResponseB extends UriResponseHandlerB {
    public final String value;

    public ConstantUriResponseB(String value) {
        super();
        this.value = value;
    }

    @Override
    public final String getResponse(Uri uri, WebView view) {
        return value;
    }
}
