/*
 * Wraps a WebView resource stream so that closing it also reports the view and request to
 * WebMonitorExt.
 */
package app.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.hybridkit.web.hooks.WebMonitorExt;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>InputStream 委托，关闭时通知 WebMonitorExt</p>
 */
public final class MonitoredInputStream extends FilterInputStream {
    public final WebMonitorExt monitor;
    public final WebResourceRequest request;
    public final WebView view;

    public MonitoredInputStream(InputStream inputStream, WebMonitorExt webMonitorExt, WebView webView, WebResourceRequest webResourceRequest) {
        super(inputStream);
        this.monitor = webMonitorExt;
        this.view = webView;
        this.request = webResourceRequest;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        try {
            super.close();
        } finally {
            WebView webView = this.view;
            WebResourceRequest webResourceRequest = this.request;
            WebMonitorExt.onInputStreamClosed(webView, webResourceRequest);
        }
    }
}
