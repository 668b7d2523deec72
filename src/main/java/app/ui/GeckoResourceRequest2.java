/*
 * Adapts a WebView and a JSInjectConfig to GeckoResourceInfo. The URL and the Gecko channel,
 * bundle and access key are all read from the config on each call.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

/**
 * 自定义 Gecko 资源请求
 */
public final class GeckoResourceRequest2 implements GeckoResourceInfo {
    public final WebView webView;
    public final JSInjectConfig config;

    public GeckoResourceRequest2(WebView webView, JSInjectConfig config) {
        this.webView = webView;
        this.config = config;
    }

    @Override
    public final WebView getWebView() {
        return this.webView;
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        // Returns null, meaning no request headers are supplied.
        return null;
    }

    @Override
    public final Uri getUrl() {
        // The config's geckoUrl is parsed again on every call rather than cached, so later changes
        // to the config are picked up.
        return UriProtector.parse(this.config.geckoUrl);
    }

    @Override
    public final boolean isForMainFrame() {
        // Always reports a sub-resource request, never the main frame.
        return false;
    }

    @Override
    public final String getGeckoChannel() {
        return this.config.geckoChannel;
    }

    @Override
    public final String getGeckoBundle() {
        return this.config.geckoBundle;
    }

    @Override
    public final String getGeckoAk() {
        return this.config.geckoAk;
    }
}
