package app.ui

/**
 * Invokes the suspend block once, framed by begin and end trace calls sharing one label.
 */
suspend fun previewSettingsSecondSuspend(block: suspend () -> Unit) {
    TraceLogger.begin("PreviewSettingsConfigBridgeKt@46e1.initPreviewSettings$1$4$6$1$2")
    block.invoke()
    TraceLogger.end("PreviewSettingsConfigBridgeKt@46e1.initPreviewSettings$1$4$6$1$2")
}
