/*
 * Suspends until a music-meme song loader produces a (canvas, story) pair, then writes each half
 * into the caller's boxes. It starts the loader on a background scope and passes it the
 * cancellable continuation, a fresh compile-params holder, a placeholder story-data box, the
 * creation config's share-story data, the context and the parser. Only the loader resumes the
 * continuation, so the caller stays suspended until it does. Trace markers bracket the whole call.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import kotlin.Pair
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MusicMemeShareStoryAsync(
    val parser: MusicShareLauncher,
    val context: Context,
    val canvasVideoData: ValueBox<CanvasVideoData>,
    val musicShareStoryData: ValueBox<MusicShareStoryData>,
) {
    suspend fun execute() {
        TraceLogger.begin("MusicMemeSongParser@d5b5.parse\$musicShareStoryAsync\$1")
        val context = context
        // Suspends until the resource loader resumes the continuation with a (canvas, story) pair.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
            val cont = CancellableContinuation2<Any?>(1, ContinuationHelper.intercepted(uCont))
            // Set up before the continuation is handed to the loader, so cancellation of the
            // caller can reach it.
            cont.initCancellability()
            val data = parser.creationConfig.getMusicShareStoryData()
            val dataRef = CanvasCompileParams()
            val framePosterData = ValueBox<MusicShareStoryData>()
            // Both color slots are black and every other field is null; the loader gets the box,
            // so it can swap in other data.
            framePosterData.element = MusicShareStoryData(
                null, null,
                Color.BLACK, Color.BLACK,
                null, null, null,
                null, null, null,
                null, null
            )
            val lifecycleOwner = CoroutineScopeFactory.create(CoroutineDispatchers.backgroundDispatcher)
            CoroutineLauncher6.launch(lifecycleOwner, null, null, MusicMemeSongResourceLoader(cont, dataRef, framePosterData, data, context, parser), 3)
            // COROUTINE_SUSPENDED means the loader has not resumed yet, and returning it suspends
            // the caller; any other value is the finished result.
            val outcome = cont.getResult()
            if (outcome === COROUTINE_SUSPENDED) {
                CoroutineDebug.probeSuspended(uCont)
            }
            outcome
        } as Pair<*, *>
        // Anything other than a Pair makes the cast throw; either element may be null and is
        // stored unchanged.
        canvasVideoData.element = result.first as CanvasVideoData?
        musicShareStoryData.element = result.second as MusicShareStoryData?
        TraceLogger.end("MusicMemeSongParser@d5b5.parse\$musicShareStoryAsync\$1")
    }
}
