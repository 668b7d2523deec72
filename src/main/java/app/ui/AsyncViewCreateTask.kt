/*
 * Runs on demand to build a kit view for one schema item through the cache, passes the view to the
 * callback and wraps the work in a named trace section.
 */
package app.ui

import spark.lynx.view.LiteLynxView

class AsyncViewCreateTask(
    val manager: LynxKitViewCache,
    val model: BulletinSchemaItem,
    val startTime: Long,
    val onCreated: (LiteLynxView) -> Unit
) : Runnable {
    override fun run() {
        TraceSection.begin("SparkMultiViewsManager@2f75.getOrCreateLynxKitViewAsync\$4")
        try {
            val view = manager.createKitView(model, startTime)
            onCreated(view)
        } catch (e: Throwable) {
            // Throwables the guard reports as handled are dropped, and the trace section still
            // ends; any others are rethrown.
            if (!ExceptionGuard.isHandled(e)) {
                throw e
            }
        }
        TraceSection.end("SparkMultiViewsManager@2f75.getOrCreateLynxKitViewAsync\$4")
    }
}
