/*
 * Deletes the cameo draft named by the scene's cameoPreviewFlag, using the API object held by the
 * scene's event bus. A nonzero status or a thrown exception shows the error toast. Status 0
 * delivers feedback with result -1, clears the cameo draft through the profile service and
 * finishes the activity. With no activity, none of these follow, although the request was sent.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene
import com.ss.android.ugc.aweme.theater.profile.model.DeleteCameoDraftBody
import com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileApi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

class DeleteCameoDraftJob(private val scene: CloudDraftCameoPreviewScene) {
    suspend fun execute() {
        TraceLogger.begin("CloudDraftCameoPreviewScene@eb1f.deleteCameoDraft\$1")
        try {
            val response =
                (scene.sceneEventBus.apiHolder.value as AITheaterProfileApi)
                    .deleteCameoDraft(
                        DeleteCameoDraftBody(scene.cameoPreviewFlag.value as String),
                    )
            if (response.statusCode != 0) {
                scene.mActivity?.let { CameoDraftUtils.showMessage(it) }
            } else {
                scene.mActivity?.let { activity ->
                    ActivityFeedback.deliver(
                        activity,
                        -1,
                        FeedbackContent(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6gZp7a2SDVXnzYX8SrU7OsaSFh5oHabTtl+68Wr3s6v3Z20q8nlbuzuOOE9gKrLM24hr8=",
                            null,
                        ),
                    )
                    // If the service lookup returns null, clearing is skipped but the activity
                    // still finishes.
                    pluggableSpi(AITheaterProfileService::class.java)?.clearCameoDraft()
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            scene.mActivity?.let { CameoDraftUtils.showMessage(it) }
        }
        TraceLogger.end("CloudDraftCameoPreviewScene@eb1f.deleteCameoDraft\$1")
    }
}
