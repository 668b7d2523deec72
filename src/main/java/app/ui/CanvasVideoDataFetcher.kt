package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the canvas video data in the background and stores it, and the text delivered with it,
 * into the given references.
 */
class CanvasVideoDataFetcher(
    private val parser: InstantCloneLauncher,
    private val context: Context,
    private val creativeInfo: CreativeInfo,
    private val canvasVideoDataRef: Ref.ObjectRef<CanvasVideoData?>,
    private val textRef: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Suspends until loadCanvasVideoData resumes the continuation, so this call returns only
        // once the loader delivers a pair.
        val result = suspendCancellableCoroutine<Pair<CanvasVideoData?, String?>> { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                parser.loadCanvasVideoData(context, creativeInfo, continuation)
            }
        }
        // The video data is always overwritten, including with null.
        canvasVideoDataRef.element = result.first
        // The text reference is only overwritten when a value was delivered
        return result.second?.let { textRef.element = it }
    }
}
