/*
 * Downloads each URL in turn on the IO dispatcher and reports the batch through onSuccess or
 * onFailure. A null result or an exception for any image marks the whole batch failed, though
 * later URLs are still downloaded.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadImages(
    imageUrls: List<String>,
    onSuccess: (List<UploadImageParam>) -> Unit,
    onFailure: () -> Unit,
    info: CreativeInfo,
    urlSelections: List<Pair<String, Boolean>>
) {
    try {
        if (imageUrls.isEmpty()) {
            onSuccess(emptyList())
            return
        }

        // Results are stored by index, so the list passed on keeps the order of imageUrls.
        val uploadImageParams = arrayOfNulls<UploadImageParam>(imageUrls.size)
        var hasError = false

        imageUrls.forEachIndexed { index, url ->
            try {
                uploadImageParams[index] = withContext(Dispatchers.IO) {
                    downloadImage(info, url, index, urlSelections)
                }
                if (uploadImageParams[index] == null) {
                    hasError = true
                }
            } catch (e: Exception) {
                hasError = true
                // 单张失败不中断整个流程
            }
        }

        if (hasError) {
            onFailure()
        } else {
            // No error means every slot was set, so filterNotNull drops nothing here.
            onSuccess(uploadImageParams.filterNotNull())
        }
    } catch (e: Exception) {
        onFailure()
    }
}
