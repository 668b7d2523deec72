/*
 * Presents a ResourceResponse2's request as a WebRequestInfo for PIA lookups. The URL is the
 * request's uri field, headers are always null, and main-frame status comes from the attached
 * WebResourceRequest, defaulting to false.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Map;

public final class ProviderRequestAdapter implements WebRequestInfo {
    public final ResourceResponse2 source;

    public ProviderRequestAdapter(ResourceResponse2 response) {
        this.source = response;
    }

    @Override
    public Map getRequestHeaders() {
        return null;
    }

    @Override
    public Uri getUrl() {
        return source.request.uri;
    }

    @Override
    public boolean isForMainFrame() {
        Object value = source.request.webResourceRequest;
        boolean isMain = false;
        // Anything other than a WebResourceRequest, including null, counts as not main frame.
        if (value instanceof WebResourceRequest) {
            WebResourceRequest webRequest = (WebResourceRequest) value;
            if (webRequest != null) {
                isMain = webRequest.isForMainFrame();
            }
        }
        return isMain;
    }
}
