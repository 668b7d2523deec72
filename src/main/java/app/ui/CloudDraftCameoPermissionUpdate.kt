/*
 * Runs the permission check on the IO dispatcher and logs the result. It then pushes the same flag
 * to the toolbar plugin's mention callback and to the bottom bar.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene
import common.CloudDraftLog
import common.MentionViewCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CloudDraftCameoPermissionUpdate {
    suspend fun update(scene: CloudDraftCameoPreviewScene, viewData: List<String>) {
        val available: Boolean = withContext(Dispatchers.IO) {
            CloudDraftCameoPermissionCheck.hasPermission(scene, viewData)
        }
        CloudDraftLog.d(
            "CloudDraftCameoPreviewScene",
            "checkCameoPermission: $available"
        )
        val component = scene.presenter.pluginHost.findPlugin("toolbar")
        // With no "toolbar" plugin the callback step is skipped, but the bottom bar is still
        // updated.
        val api: MentionViewCallback? =
            (if (component != null) component.api else null) as MentionViewCallback?
        api?.onLoadingChanged(available)
        scene.bottomBar.updateState(available)
    }
}
