/*
 * Navigation callbacks for a retention web view. URL overrides are passed to the container handler
 * together with the scene, source, spark context and biz name captured at construction. Both
 * override variants return the handler's result, so a load is intercepted exactly when the handler
 * claims the URL.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.SparkContext;

public final class RetentionWebViewClient implements NavigationService {
    public final String scene;
    public final String from;
    public final SparkContext sparkContext;
    public final PipoHybridHandler container;
    public final String bizName;

    @Override
    public final boolean shouldOverrideUrlLoading(HybridContext hybrid, PageOptionsKey options, WebView webView, String url) {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("shouldOverrideUrlLoading: ").append(url));
        if (container.handleUrlLoading(webView, sparkContext, scene, url, from, bizName)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(HybridContext hybrid, PageOptionsKey options, WebView webView, WebResourceRequest request) {
        // A null request or a null URL passes null to the handler instead of returning early.
        String url = null;
        if (request != null) {
            Uri url2 = request.getUrl();
            if (url2 != null) {
                url = url2.toString();
            }
        }
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("shouldOverrideUrlLoading: ").append(url));
        if (container.handleUrlLoading(webView, sparkContext, scene, url, from, bizName)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onPageStart(HybridContext hybrid, PageOptionsKey options, WebView webView, String url) {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("page_start, url: ").append(url));
    }

    public RetentionWebViewClient(PipoHybridHandler container, String scene, String from, SparkContext sparkContext, String bizName) {
        this.container = container;
        this.scene = scene;
        this.from = from;
        this.sparkContext = sparkContext;
        this.bizName = bizName;
    }
}
