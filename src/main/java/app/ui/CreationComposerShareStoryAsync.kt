/*
 * Turns a callback-driven resource load into one suspending call. It suspends the caller, starts a
 * music-share-story loader on a background scope, and resumes with a pair whose two parts are
 * written into the caller's boxes. The loader gets the cancellable continuation, a fresh
 * compile-params holder, an empty effect box, a placeholder story-data box, the config's
 * share-story data and an asset fetcher built from the same config. Trace markers bracket the
 * whole wait.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.Pair
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CreationComposerShareStoryAsync(
    val parser: MusicStoryIntentBuilder,
    val context: Context,
    val canvasVideoData: ValueBox<CanvasVideoData>,
    val musicShareStoryData: ValueBox<MusicShareStoryData>,
) {
    suspend fun execute() {
        TraceLogger.begin("CreationComposerParser@d0ee.parse\$musicShareStoryAsync\$1")
        val context = context
        // Suspends until the resource loader resumes the continuation with a (canvas, story) pair.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
            val cont = CancellableContinuation2<Any?>(1, ContinuationHelper.intercepted(uCont))
            // Runs before the continuation reaches the loader, so cancellation can be set up
            // before anything resumes it.
            cont.initCancellability()
            val config = parser.config
            val assetFetcher = CreativeInfoProvider(config)
            val shareData = config.getMusicShareStoryData()
            val assetCollectionHolder = CanvasCompileParams()
            val effectPoolRef = ValueBox<Effect>()
            val themeConfigRef = ValueBox<MusicShareStoryData>()
            // Placeholder story data with both color slots black and every other field null; the
            // loader is given the box, not this value alone.
            themeConfigRef.element = MusicShareStoryData(
                null, null,
                Color.BLACK, Color.BLACK,
                null, null, null,
                null, null, null,
                null, null
            )
            val lifecycleOwner = CoroutineScopeFactory.create(CoroutineDispatchers.backgroundDispatcher)
            CoroutineLauncher6.launch(lifecycleOwner, null, null, MusicShareStoryResourceLoader(effectPoolRef, cont, assetCollectionHolder, themeConfigRef, shareData, context, assetFetcher), 3)
            // If the loader has already resumed, the value comes back at once and nothing
            // suspends; otherwise COROUTINE_SUSPENDED is returned to suspend the caller.
            val outcome = cont.getResult()
            if (outcome === COROUTINE_SUSPENDED) {
                CoroutineDebug.probeSuspended(uCont)
            }
            outcome
        } as Pair<*, *>
        // The cast to Pair fails if the loader resumes with any other type; either element may be
        // null and is stored as is.
        canvasVideoData.element = result.first as CanvasVideoData?
        musicShareStoryData.element = result.second as MusicShareStoryData?
        TraceLogger.end("CreationComposerParser@d0ee.parse\$musicShareStoryAsync\$1")
    }
}
