/*
 * Listener that, after a URL load, records the navigation on the presenter's NavigationMonitor
 * when one is available. It then logs a load_url event to RecordingRuleRegistry, tagged with the
 * presenter's container id.
 */
package app.ui;

import android.webkit.WebView;

public final class LoadUrlListener implements UrlLoadListener {
    public final IabWebPresenter extension;

    public LoadUrlListener(IabWebPresenter presenter) {
        this.extension = presenter;
    }

    @Override
    public final void onUrlLoaded(String url, LoadKind loadKind, String originalUrl, WebView webView) {
        HybridContext hybridContext = this.extension.hybridContext;
        if (hybridContext != null) {
            NavigationMonitor navigationMonitor = hybridContext.getService(NavigationMonitor.class);
            if (navigationMonitor != null) {
                navigationMonitor.recordNavigation(url, originalUrl, System.currentTimeMillis());
            }
        }
        // Runs even when there is no hybrid context or monitor.
        RecordingRuleRegistry.INSTANCE.recordEvent(url, "load_url", this.extension.containerId, originalUrl, null);
    }
}
