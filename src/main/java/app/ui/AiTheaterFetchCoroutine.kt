/*
 * Fetches the current user's cameo from the AI theater profile repository and emits at most one
 * single-item list before completing. The steps run in a fixed order: find the repository, resolve
 * the user id, request cameo info, then read the repository's current state. When any step fails,
 * the code logs the failure and completes without emitting. The entities in batch are used to skip
 * a cameo that is already present.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

class AiTheaterFetchCoroutine(
    private val request: AiTheaterContentDataSource,
    private val emitter: Emitter<List<AlbumAiContent>>,
    private val batch: ContentParams
) {
    suspend fun run() {
        val tag = TAG
        val source = "AiTheaterCDS"

        var profileRepo: AITheaterProfileRepository? = null
        val svc = pluggableSpi(AITheaterProfileService::class.java)
        if (svc != null) {
            profileRepo = svc.getTheaterCameoConfig()
        }

        // Without a repository no cameo can be fetched, so the stream completes empty.
        if (profileRepo == null) {
            ToolsLog.warn(tag, source, "AITheaterProfileRepository not found")
            emitter.onComplete()
            return
        }

        val userSvc = pluggableSpi(IAccountService::class.java)
        var uid: String? = null
        if (userSvc != null) {
            val account = userSvc.getAccountService()
            uid = account?.getCurUserId()
        }

        // This also rejects an empty id, and it covers a missing account service or account.
        if (uid.isNullOrEmpty()) {
            ToolsLog.warn(tag, source, "uid is null or empty")
            emitter.onComplete()
            return
        }

        val result = profileRepo.requestCameoInfo(uid, false, null)
        ToolsLog.info(tag, source, "requestCameoInfo result=$result")

        if (result.isFailure) {
            ToolsLog.warn(tag, source, "requestCameoInfo failed: ${result.exceptionOrNull()}")
            emitter.onComplete()
            return
        }

        // Only a success holding exactly true continues; false and null both mean no cameo.
        if (result.getOrNull() != true) {
            ToolsLog.info(tag, source, "requestCameoInfo returned false, user has no cameo")
            emitter.onComplete()
            return
        }

        // The request suspends, so the subscriber may have disposed meanwhile; in that case
        // nothing is emitted and completion is skipped.
        if (emitter.isDisposed()) {
            ToolsLog.info(tag, source, "disposed after requestCameoInfo")
            return
        }

        val cameoAiContent = profileRepo.currentState()
        ToolsLog.info(tag, source, "currentCameoState=$cameoAiContent")

        // Any other state emits nothing and falls through to completion.
        if (cameoAiContent is CameoAvailableState) {
            val theatercameoimagemodel = cameoAiContent.cameoImage
            val imageUrl = theatercameoimagemodel.getUrlList()?.firstUrl() ?: ""
            if (imageUrl.isNullOrEmpty()) {
                ToolsLog.warn(tag, source, "cameoImage url is null or empty")
                emitter.onComplete()
                return
            }

            // If any entity's localName equals cameoId, the cameo counts as already present and is
            // not emitted again.
            val existingLocalNames = batch.entities.map { it.localName }.toHashSet()
            val cameoId = cameoAiContent.cameoId

            if (!existingLocalNames.contains(cameoId) && !emitter.isDisposed()) {
                // Missing width or height fall back to 0, and the timestamp is the current clock
                // time.
                val cameoResource = AlbumAiContent(
                    cameoId,
                    cameoId,
                    4,
                    1,
                    theatercameoimagemodel.getWidth() ?: 0,
                    theatercameoimagemodel.getHeight() ?: 0,
                    null,
                    imageUrl,
                    true,
                    null,
                    null,
                    null,
                    System.currentTimeMillis()
                )
                emitter.onNext(listOf(cameoResource))
            }
        }

        if (!emitter.isDisposed()) {
            emitter.onComplete()
        }
    }
}
