/*
 * Runnable that hands template bytes to a LynxKitView under a resource key and then reports a
 * container_resource_preload "use" event naming the resource group; the whole step runs inside a
 * named trace section with failures filtered by ExceptionFilter.
 */
package app.ui;

public final class LynxViewGroupWriteTask implements Runnable {

    public final LynxKitView view;
    public final byte[] data;
    public final String resourceKey;
    public final String resourceGroup;

    public LynxViewGroupWriteTask(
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
        // Loading comes first, so the event is only reported after loadTemplateBytes returns
        // without throwing.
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
        TraceLogger.begin("LynxKitView@5201.loadWithResourceGroupX$2$10$1");
        try {
            writeResource();
        } catch (Throwable e) {
            // A swallowed error still reaches TraceLogger.end; a rethrown one skips it.
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.end("LynxKitView@5201.loadWithResourceGroupX$2$10$1");
    }

}
