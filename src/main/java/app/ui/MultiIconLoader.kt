/*
 * Loads a batch of images concurrently on the IO dispatcher inside the slot view model's scope and
 * hands the result to a listener, which is called on that IO thread. loadBitmaps starts one fetch
 * per request and waits for all of them. It keeps only the leading run of successful bitmaps, and
 * an empty run is reported as a failure.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.slot.IIconSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MultiIconLoader(slotViewModel: IIconSlot.SlotViewModel) {

    /**
     * Holds only the latest launch; another loadIcons call replaces the reference without
     * cancelling the earlier job.
     */
    var job: Job? = null

    val viewModel: ViewModel = slotViewModel

    fun loadIcons(
        requests: List<ProtectedUriRequest>,
        listener: MultiIconLoadListener
    ) {
        job = viewModel.viewModelScope.launch(Dispatchers.IO) {
            val bitmaps = loadBitmaps(requests, this)
            if (bitmaps.isNotEmpty()) listener.onSuccess(bitmaps)
            else listener.onFailed(Exception("发图失败啦啦"))
        }
    }

    suspend fun loadBitmaps(
        requests: List<ProtectedUriRequest>,
        scope: CoroutineScope
    ): List<Bitmap> {
        val results = requests
            .map { request ->
                scope.async {
                    fetchBitmap(request)
                }
            }
            .awaitAll()
        // 遇到第一张加载失败的图片即停止
        val bitmaps = ArrayList<Bitmap>()
        // Example: results [a, null, c] yield [a]; a null first result yields an empty list, which
        // loadIcons reports through onFailed.
        for (bitmap in results) {
            if (bitmap == null) return bitmaps
            bitmaps.add(bitmap)
        }
        return bitmaps
    }

    private suspend fun fetchBitmap(request: ProtectedUriRequest): Bitmap? {
        // Suspends until BitmapResultSubscriber resumes the continuation; the subscription
        // callbacks run on the image executor.
        return suspendCancellableCoroutine { continuation ->
            ImagePipelineHolder.getPipeline()
                .fetchImage(request.builder.build(), null)
                .subscribe(BitmapResultSubscriber(continuation), ExecutorHolder.getImageExecutor())
        }
    }
}
