/*
 * Asks the mention service to check the given mentions and reports whether every permission was
 * granted. A trace error is logged when the status code is missing or non-zero, or when a
 * permission is not granted.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene
import app.ui.AIKitTraceEvent
import app.ui.AIKitTraceLogger
import common.AIKitTraceScene
import app.ui.BusinessResolver
import app.ui.MentionPermissionChecker
import common.MentionsUtils

object CloudDraftCameoPermissionCheck {
    suspend fun hasPermission(
        scene: CloudDraftCameoPreviewScene,
        viewData: List<String>
    ): Boolean {
        // Any failure while checking counts as no permission
        return runCatching {
            val checkResult = MentionsUtils.getMentionService().checkMentions(viewData)
            if (checkResult != null) {
                // This branch only logs. A non-zero status code by itself does not deny permission
                // in the result below.
                if (checkResult.statusCode == null || checkResult.statusCode?.toInt() != 0 || !MentionPermissionChecker.allPermissionsGranted(
                        checkResult
                    )
                ) {
                    AIKitTraceLogger.logError(
                        scene.getDraftBusinessId(),
                        BusinessResolver.resolve(scene.getSceneKey()),
                        AIKitTraceEvent.create(AIKitTraceScene.CLOUD_DRAFT, "preview_cameo_check"),
                        { "statusCode: " + checkResult.statusCode }
                    )
                }
            }
            // A null check result gives true, so a missing response counts as permitted. Only a
            // non-null result with an ungranted permission gives false.
            val permissionValid: Boolean =
                !(checkResult != null && !MentionPermissionChecker.allPermissionsGranted(
                    checkResult
                ))
            permissionValid
        }.getOrDefault(false)
    }
}
