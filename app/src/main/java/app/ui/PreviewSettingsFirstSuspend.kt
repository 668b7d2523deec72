package app.ui

/**
 * Invokes the suspend block once, bracketed by TraceLogger begin and end calls with one label.
 */
suspend fun previewSettingsFirstSuspend(block: suspend () -> Unit) {
    TraceLogger.begin("PreviewSettingsConfigBridgeKt@46e1.initPreviewSettings$1$4$6$1$1")
    block.invoke()
    TraceLogger.end("PreviewSettingsConfigBridgeKt@46e1.initPreviewSettings$1$4$6$1$1")
}
