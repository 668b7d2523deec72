/*
 * Lets PiaResourceService read a GeckoRequest. The URL is the request's URI or
 * PiaFetcherFactory.EMPTY_URI when absent, headers are always null, and main-frame status comes
 * from a WebResourceRequest stored in the extras map. PiaResourceFetcher builds one for each
 * fetch.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Map;

/**
 * Adapts a {@link GeckoRequest} to the {@link WebRequestInfo} interface.
 */
public final class ResourceRequestAdapter implements WebRequestInfo {
    public final GeckoRequest request;

    public ResourceRequestAdapter(GeckoRequest param) {
        this.request = param;
    }

    @Override
    public Uri getUrl() {
        Uri uri = request.urlBundle.getUri();
        // Never returns null, and uses the same fallback PiaFetcherFactory uses before canHandle,
        // so both steps see the same URI.
        return uri != null ? uri : PiaFetcherFactory.EMPTY_URI;
    }

    @Override
    public Map getRequestHeaders() {
        return null;
    }

    @Override
    public boolean isForMainFrame() {
        // Reads the "WEB_RESOURCE_REQUEST" entry from extras
        Map<String, Object> map = request.extras;
        Object obj = null;
        if (map != null) {
            obj = map.get("WEB_RESOURCE_REQUEST");
        }
        Object webResourceRequest = obj;
        boolean isMain = false;
        // Missing extras, a missing key or a value of another type all yield false.
        if (webResourceRequest instanceof WebResourceRequest) {
            WebResourceRequest webRequest = (WebResourceRequest) webResourceRequest;
            if (webRequest != null) {
                isMain = webRequest.isForMainFrame();
            }
        }
        return isMain;
    }
}
