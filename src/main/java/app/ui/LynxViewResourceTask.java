/*
 * Runnable that feeds template bytes into a LynxKitView under a resource key, then logs a
 * container_resource_preload "use" event with the view's container id, bid and resource group.
 */
package app.ui;

public final class LynxViewResourceTask implements Runnable {

    public final LynxKitView view;
    public final byte[] data;
    public final String resourceKey;
    public final String resourceGroup;

    public LynxViewResourceTask(
            LynxKitView view,
            byte[] data,
            String resourceKey,
            String resourceGroup
    ) {
        this.view = view;
        this.data = data;
        this.resourceKey = resourceKey;
        this.resourceGroup = resourceGroup;
    }

    public final void writeResource() {
        // The event is reported only after this call returns normally, since an exception here
        // leaves writeResource before the report.
        view.loadTemplateBytes(resourceKey, data);
        AppLogHolder.reportEvent(
                view.getHybridContext().containerId,
                "container_resource_preload",
                "use",
                null,
                resourceGroup,
                view.getHybridContext().bid,
                null,
                null,
                200
        );
    }

    @Override
    public void run() {
        TraceLogger.begin("LynxKitView@5201.loadWithForest$4$8$1");
        try {
            writeResource();
        } catch (Throwable e) {
            // If the filter declines to swallow, the error propagates and TraceLogger.end is not
            // reached.
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.end("LynxKitView@5201.loadWithForest$4$8$1");
    }
}
