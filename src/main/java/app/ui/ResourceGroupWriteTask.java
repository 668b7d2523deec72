/*
 * Runnable for a LiteLynxView that passes template bytes to loadTemplateInternal under a key, then
 * reports a container_resource_preload "use" event carrying the resource group, container id and
 * bid.
 */
package app.ui;

import spark.lynx.view.LiteLynxView;

public final class ResourceGroupWriteTask implements Runnable {

    public final LiteLynxView kitView;
    public final byte[] data;
    public final String resourceKey;
    public final String resourceGroup;

    public ResourceGroupWriteTask(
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
        // Runs before the report, so a failed load produces no event.
        kitView.loadTemplateInternal(resourceKey, data);
        // Besides the group and the view's ids, the event always carries the fixed value 200 and
        // nulls in the remaining slots.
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
        TraceLogger.begin("LiteLynxKitView@73dd.loadWithResourceGroupX$1$8$1");
        try {
            writeResource();
        } catch (Throwable e) {
            // A swallowed error still ends the trace; a rethrown one leaves without
            // TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.end("LiteLynxKitView@73dd.loadWithResourceGroupX$1$8$1");
    }

}
