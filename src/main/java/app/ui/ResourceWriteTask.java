/*
 * Runnable that writes template bytes into a LiteLynxView through loadTemplateInternal, then
 * reports a container_resource_preload "use" event for the resource group, all within a named
 * trace section.
 */
package app.ui;

import spark.lynx.view.LiteLynxView;

public final class ResourceWriteTask implements Runnable {

    public final LiteLynxView kitView;
    public final byte[] data;
    public final String resourceKey;
    public final String resourceGroup;

    public ResourceWriteTask(
            LiteLynxView kitView,
            byte[] data,
            String resourceKey,
            String resourceGroup
    ) {
        this.kitView = kitView;
        this.data = data;
        this.resourceKey = resourceKey;
        this.resourceGroup = resourceGroup;
    }

    public final void writeResource() {
        // A throwing load skips the report, so events mark only loads that returned normally.
        kitView.loadTemplateInternal(resourceKey, data);
        AppLogHolder.reportEvent(
                kitView.getHybridContext().containerId,
                "container_resource_preload",
                "use",
                null,
                resourceGroup,
                kitView.getHybridContext().bid,
                null,
                null,
                200
        );
    }

    @Override
    public void run() {
        TraceLogger.begin("LiteLynxKitView@73dd.loadWithForest$3$6$1");
        try {
            // ExceptionFilter decides per error: a swallowed one lets TraceLogger.end run, a
            // rethrown one propagates and the trace section is never ended.
            writeResource();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.end("LiteLynxKitView@73dd.loadWithForest$3$6$1");
    }

}
