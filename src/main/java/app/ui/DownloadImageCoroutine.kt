/*
 * Downloads one image by taking the Boolean of the entry at index and handing it, with the
 * creative info and output path, to DownloadAndCopyImageCoroutine on the IO dispatcher, returning
 * that call's result.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadImageCoroutine(
    private val creativeInfo: CreativeInfo,
    private val outputPath: String,
    private val index: Int,
    private val entries: List<Pair<String, Boolean>>,
) {

    suspend fun downloadImage(): Any? {
        // entries[index] throws if index is outside the list.
        val secondFlag = entries[index].second
        return withContext(Dispatchers.IO) {
            DownloadAndCopyImageCoroutine(
                index,
                creativeInfo,
                outputPath,
                secondFlag
            ).downloadAndCopyImage()
        }
    }
}
