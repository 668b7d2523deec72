/*
 * A GET WebResourceRequest for a realtime resource URL whose main-frame flag is supplied by the
 * caller. That flag is reported by isForMainFrame and is also passed to the module when headers
 * are filled. Redirect and gesture queries always return false.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.web.realtimeres.CommerceLandPageRealtimeResourceModule;

import java.util.Map;

public final class RealtimeResourceRequest implements WebResourceRequest {
    public final String url;
    /**
     * Both isForMainFrame and the header fill read this field, so the two always agree.
     */
    public final boolean forMainFrame;
    public final CommerceLandPageRealtimeResourceModule module;
    public final Map<String, String> requestHeaders;
    public final Map<String, String> extraHeaders;
    public final boolean forceReload;

    public RealtimeResourceRequest(String url, boolean forMainFrame, CommerceLandPageRealtimeResourceModule module, Map<String, String> requestHeaders, Map<String, String> extraHeaders, boolean forceReload) {
        this.url = url;
        this.forMainFrame = forMainFrame;
        this.module = module;
        this.requestHeaders = requestHeaders;
        this.extraHeaders = extraHeaders;
        this.forceReload = forceReload;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        // The module fills the header map in place before it is returned.
        this.module.fillRequestHeaders(this.url, this.requestHeaders, this.extraHeaders, this.forMainFrame, this.forceReload);
        // Repeated calls fill the same map again, always the instance passed to the constructor.
        return this.requestHeaders;
    }

    @Override
    public Uri getUrl() {
        // Parsed through UriProtector on every call.
        return UriProtector.parse(this.url);
    }

    @Override
    public boolean hasGesture() {
        return false;
    }

    @Override
    public boolean isForMainFrame() {
        return this.forMainFrame;
    }

    @Override
    public boolean isRedirect() {
        return false;
    }
}
