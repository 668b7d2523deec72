/*
 * A synthetic GET WebResourceRequest for preloading a URL: it always reports not main frame, not a
 * redirect and no user gesture. Headers come from the realtime resource module each time
 * getRequestHeaders is called.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.web.realtimeres.CommerceLandPageRealtimeResourceModule;

import java.util.Map;

public final class PreloadResourceRequest implements WebResourceRequest {
    public final String url;
    public final CommerceLandPageRealtimeResourceModule module;
    public final Map<String, String> requestHeaders;
    public final Map<String, String> extraHeaders;
    /**
     * Passed to the module on every header fill.
     */
    public final boolean forceReload;

    public PreloadResourceRequest(String url, CommerceLandPageRealtimeResourceModule module, Map<String, String> requestHeaders, Map<String, String> extraHeaders, boolean forceReload) {
        this.url = url;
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
        this.module.fillRequestHeaders(this.url, this.requestHeaders, this.extraHeaders, false, this.forceReload);
        // Returns the same map instance given to the constructor, so callers see the module's
        // changes to it.
        return this.requestHeaders;
    }

    @Override
    public Uri getUrl() {
        // The URL is parsed again on each call rather than cached.
        return UriProtector.parse(this.url);
    }

    @Override
    public boolean hasGesture() {
        return false;
    }

    @Override
    public boolean isForMainFrame() {
        return false;
    }

    @Override
    public boolean isRedirect() {
        return false;
    }
}
