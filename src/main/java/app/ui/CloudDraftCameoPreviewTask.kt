/*
 * Opens a trace section, asks the cameo preview scene to show its restore progress, then closes
 * the section under the same label.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene

/**
 * Coroutine body launched from the toolbar configuration of CloudDraftCameoPreviewScene.
 */
class CloudDraftCameoPreviewTask(
    val scene: CloudDraftCameoPreviewScene,
) {

    suspend fun run() {
        TraceLogger.begin("CloudDraftCameoPreviewScene@eb1f.toolbarConfig\$2\$1\$1")
        scene.showRestoreProgress()
        TraceLogger.end("CloudDraftCameoPreviewScene@eb1f.toolbarConfig\$2\$1\$1")
    }
}
