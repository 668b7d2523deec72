/*
 * Delayed teardown task that SDUIKitView.destroy posts 2000 ms after the base destroy. Inside a
 * trace span, it tells the view's bridge host it is destroyed and unregisters the view's container
 * id from ContainerRegistry.
 */
package app.ui;

public final class DestroyRunnable implements Runnable {
    public final SDUIKitView view;

    public DestroyRunnable(SDUIKitView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SDUIKitView@7f99.destroy$1");
        try {
            BridgeLifecycle bridgeServiceLifecycle = view.getInitParams().bridgeHost;
            if (bridgeServiceLifecycle != null) {
                bridgeServiceLifecycle.onDestroy();
            }
            String containerId = view.getHybridContext().containerId;
            ContainerRegistry.unregister(null, containerId);
        } catch (Throwable th) {
            // Only throwables the filter does not ignore propagate; ignored ones fall through, so
            // the trace span still ends.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SDUIKitView@7f99.destroy$1");
    }
}
