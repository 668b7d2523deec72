/*
 * Converts asset infos to media models concurrently, starting one async conversion per asset with
 * its first URL, index and source, then gives the non-null results, in asset order, to the
 * callback.
 */
package app.ui

import com.ss.android.ugc.aweme.external.router.AssetInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

class MediaModelsConverterJob(
    private val assetList: List<AssetInfo>,
    private val context: CoroutineContext2,
    private val flag: Boolean,
    private val callback: (ArrayList<MediaModel>) -> Unit
) {
    suspend fun run(scope: CoroutineScope2) {
        asyncTaskTag("MediaModelUtils@eeea.covert2MediaModels$1")
        val deferredList = assetList.mapIndexed { index, info ->
            val pathOrUrl = info.urls.getOrNull(0)
            val aiGenerateSource = info.aiGenerateSource ?: ""
            scope.async(block = CovertMediaModelsContinuation(pathOrUrl, index, aiGenerateSource, context, flag, null))
        }
        // Awaited one after another; null results are skipped.
        val results = deferredList.mapNotNull { it.await() }
        callback(ArrayList(results))
        asyncTaskTagEnd("MediaModelUtils@eeea.covert2MediaModels$1")
    }
}
