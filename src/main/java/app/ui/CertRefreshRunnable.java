/*
 * Runnable that calls SignCertManager.instance.retryRefresh() inside a named trace section, so
 * each retry shows as its own traced span.
 */
package app.ui;

import com.bytedance.ttc2pa.localfiles.SignCertManager;

public final class CertRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        TraceSection.begin("SignCertManager@eac0.startLoopRefreshRetry$1L");
        SignCertManager.instance.retryRefresh();
        TraceSection.end("SignCertManager@eac0.startLoopRefreshRetry$1L");
    }
}
