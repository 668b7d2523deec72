/*
 * Relays container load events for a pendant to its component listener. A failure reports the
 * pendant's id along with any error text. A perf report signals loading, launches
 * PendantShownCoroutine, then signals shown.
 */
package app.ui;

import kotlin.Pair;

public final class PdpPendantLoadCallback implements ContainerLoadCallback {
    public final PdpComponentListener callback;
    public final PdpPendantView view;

    public PdpPendantLoadCallback(PdpPendantListener listener, PdpPendantView view) {
        super();
        this.callback = listener;
        this.view = view;
    }

    @Override
    public void onLoadFailed(String error) {
        // The extra map is null when the container gives no error text.
        callback.onComponentLoadFail(view.popupId, "load fail", error != null ? MapUtilsKt.mutableMapOf(new Pair<>("extra_error_info", error)) : null);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadSucceeded() {
    }

    @Override
    public void onPerfReported() {
        // The shown flow starts from the perf report, because onLoadStart and onLoadSucceeded do
        // nothing.
        callback.onComponentLoading();
        PdpCoroutineLauncher.launch(new PendantShownCoroutine(view, null));
        callback.onComponentShown();
    }
}
