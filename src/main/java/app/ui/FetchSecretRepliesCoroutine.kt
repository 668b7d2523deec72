/*
 * Fetches one page of secret-reply data for an aweme and passes a non-null result to
 * SecretRepliesResultHandler on the main dispatcher; any failure reaches callback as false.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.social.sticker.model.SecretReplyResp
import com.ss.android.ugc.aweme.social.sticker.model.SecretReplyResult
import com.ss.android.ugc.aweme.social.sticker.service.secretreplies.SecretRepliesApi

suspend fun fetchSecretRepliesCoroutine(
    key: String,
    repo: SecretRepliesRepository,
    aweme: Aweme?,
    callback: (Boolean) -> Unit
) {
    TraceLogger.begin("SecretRepliesManager@ff73.fetchSecretRepliesViewerListPaginated\$2")
    // A missing current key counts as empty, so any non-empty key starts again at offset 0.
    val currentKey = repo.getViewModel().currentKey.value ?: ""
    val keyStable = key == currentKey
    // Paging continues from the stored offset only for the same key
    val offset =
            if (keyStable) repo.getViewModel().offset.value ?: 0 else 0
    // A null aweme, a null aid, a thrown exception or a body that is not a SecretReplyResp all
    // give null.
    val result: SecretReplyResult? =
            if (aweme != null) {
                val awemeId = aweme.aid
                if (awemeId != null) {
                    try {
                        // execute() blocks this coroutine's thread until the response arrives;
                        // fetchReplies launches this on the IO dispatcher.
                        val r = SecretRepliesApi.service.fetchStickerInteractionDetails(awemeId, 3, 10, offset).execute().body as? SecretReplyResp
                        r?.secretReplyResult
                    } catch (_: Exception) {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
    // On a null result the handler never runs and callback is invoked with false.
    if (result != null) {
        CoroutineLauncher6.withContext(
            MainDispatcherHolder.dispatcher,
            SecretRepliesResultHandler(result, repo, key, callback, aweme, null)
        )
    } else {
        callback(false)
    }
    TraceLogger.end("SecretRepliesManager@ff73.fetchSecretRepliesViewerListPaginated\$2")
}
