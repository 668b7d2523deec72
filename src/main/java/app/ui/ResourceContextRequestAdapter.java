/*
 * Reads the URL straight from the request's uri field with no empty-URI fallback, unlike
 * ResourceRequestAdapter, and always reports null request headers.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Map;

/**
 * Adapts [FetchRequest5] to [WebRequestInfo].
 */
public final class ResourceContextRequestAdapter implements WebRequestInfo {
    public final FetchRequest5 context;

    public ResourceContextRequestAdapter(FetchRequest5 request) {
        this.context = request;
    }

    @Override
    public Uri getUrl() {
        return context.uri;
    }

    @Override
    public Map getRequestHeaders() {
        return null;
    }

    @Override
    public boolean isForMainFrame() {
        Object value = context.webResourceRequest;
        boolean isMain = false;
        // Main frame is true only when the stored object is a WebResourceRequest that reports so;
        // null or any other type gives false.
        if (value instanceof WebResourceRequest) {
            WebResourceRequest webRequest = (WebResourceRequest) value;
            if (webRequest != null) {
                isMain = webRequest.isForMainFrame();
            }
        }
        return isMain;
    }
}
