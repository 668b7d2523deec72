/*
 * Fetches POV info for a prop through the shared fetcher and hands the response to the callback on
 * the main dispatcher, between trace markers.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse
import kotlinx.coroutines.withContext

private suspend fun fetchPovInfoFromServer(
    propId: String,
    shootType: Int,
    maxCnt: Int,
    createTime: String,
    oldPovId: String,
    callback: (PovResponse) -> Unit
) {
    TraceLogger.begin("PovRepository@5c94.fetchPovInfoFromServer$1")

    val fetcher = PovRequestFetcherHolder.fetcher
    val response = fetcher.fetchPov(shootType, maxCnt, propId, createTime, oldPovId)

    // If the fetch throws, the callback and the closing trace call are both skipped.
    withContext(CoroutineDispatchers.getMain()) {
        callback(response)
    }

    TraceLogger.end("PovRepository@5c94.fetchPovInfoFromServer\$1")
}
