/*
 * Sends a strip-result confirmation that always rejects the strip for the item and the current
 * user, using the request id from the task's result.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicEditResponse
import com.ss.android.ugc.aweme.services.edit.MusicStripResultConfirmRequest
import com.ss.android.ugc.aweme.services.edit.ReplaceMusicRequest
import com.ss.android.ugc.gamora.editor.toolbar.ReplaceMusicServiceImpl

internal suspend fun ReplaceMusicServiceImpl.replaceMusicRequestConfirmLambda(
    request: ReplaceMusicRequest,
    task: TaskExecutor9<MusicEditResponse>,
) {
    TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.doRequest\$2\$2\$1")
    val itemId = request.itemID.toLongOrNull() ?: 0L
    val userId = ServiceLocator30.get().accountService.getCurrentUserID().toLongOrNull() ?: 0L
    // Without a task result the request id is left empty, and ids that fail to parse become 0.
    val stripReqId = task.result?.reqId ?: ""
    val confirmRequest = MusicStripResultConfirmRequest(
        itemId,
        userId,
        false,
        stripReqId,
    )
    MusicStripApi.DEFAULT.confirmStripResult(confirmRequest)
    TraceLogger.end("ReplaceMusicServiceImpl@cb3a.doRequest\$2\$2\$1")
}
