/*
 * Relays container load events for a popup to its listener and ignores them once the popup is
 * destroyed. A failure reports the popup id along with any error text. A perf report calls LIZ on
 * the popup's timeout job, clears it, then signals loading and shown.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public final class PdpPopupLoadCallback implements ContainerLoadCallback {
    public final PdpComponentListener listener;
    public final PdpPopupView popup;

    public PdpPopupLoadCallback(PdpPopupView popup, PdpPopupListener listener) {
        super();
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onLoadFailed(String error) {
        // destroy sets this flag, so events that arrive after the container is released report
        // nothing.
        if (popup.destroyed) {
            return;
        }
        String componentId = popup.popupId;
        Map extra = error != null ? MapUtilsKt.mutableMapOf(new Pair<>("extra_error_info", error)) : null;
        listener.onComponentLoadFail(componentId, "load fail", extra);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadSucceeded() {
    }

    @Override
    public void onPerfReported() {
        if (popup.destroyed) {
            return;
        }
        JobSupport job = popup.loadJob;
        if (job != null) {
            job.LIZ(null);
        }
        // Cleared so getPopupView does not call LIZ on the same job again.
        popup.loadJob = null;
        listener.onComponentLoading();
        listener.onComponentShown();
    }
}
