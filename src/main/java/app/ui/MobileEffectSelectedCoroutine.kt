/*
 * On effect selection, runs the same realExportEffect call as the export coroutine, under its own
 * trace label.
 */
package app.ui

suspend fun mobileEffectSelectedCoroutine(exporter: EffectExporter) {
    TraceLogger.begin("MobileEffectExportWorkflowImpl@479.onEffectSelected\$1")
    exporter.realExportEffect()
    TraceLogger.end("MobileEffectExportWorkflowImpl@479.onEffectSelected\$1")
}
