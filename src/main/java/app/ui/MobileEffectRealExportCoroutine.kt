/*
 * Runs the exporter's realExportEffect between begin and end trace markers for the export step.
 */
package app.ui

suspend fun mobileEffectRealExportCoroutine(exporter: EffectExporter) {
    TraceLogger.begin("MobileEffectExportWorkflowImpl@479.realExportEffect\$1")
    exporter.realExportEffect()
    TraceLogger.end("MobileEffectExportWorkflowImpl@479.realExportEffect\$1")
}
