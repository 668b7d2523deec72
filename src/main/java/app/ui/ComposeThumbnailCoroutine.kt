/*
 * Loads a thumbnail bitmap for a media resource as a two-argument suspend lambda, then publishes
 * it with two background colors into a state holder. invoke builds a fresh copy through create,
 * which stores the first argument as the scope, and then runs invokeSuspend from label 0. The
 * first pass starts the clock, picks the request size and calls the suspending loader. If that
 * call suspends, the start time and scope are kept in fields and read back on resume. Either way,
 * the elapsed time goes to the engine's performance monitor when one exists.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Size
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine
import coroutines.ContinuationFrame

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine\$ComposeThumbnail\$2\$1\$1",
    f = "PurePreviewMediaEngine.kt",
    l = [231],
    m = "invokeSuspend",
)
@Suppress("UNCHECKED_CAST")
class ComposeThumbnailCoroutine(
    val context: Context,
    val resource: SocMediaResource,
    val targetSize: Size?,
    val engine: PurePreviewMediaEngine,
    val thumbnailState: StateHolder<ThumbnailImageState>,
    completion: SuspendContinuation<in ComposeThumbnailCoroutine>?,
) : CoroutineLambda(2, completion as SuspendContinuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Start time saved across the suspension, so the reported load time includes the wait for the
     * bitmap.
     */
    var startedAt: Long = 0L
    /**
     * 0 before the first run and 1 after the load was started; any other value on resume throws.
     */
    var label: Int = 0
    var capturedScope: Any? = null

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> {
        val coroutine = ComposeThumbnailCoroutine(
            context,
            resource,
            targetSize,
            engine,
            thumbnailState,
            completion as SuspendContinuation<in ComposeThumbnailCoroutine>,
        )
        coroutine.capturedScope = value
        return coroutine as SuspendContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as SuspendContinuation<*>) as ContinuationFrame).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("PurePreviewMediaEngine@cdc6.ComposeThumbnail\$2\$1\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        var outcome = result
        val state = label
        val startTime: Long
        val scope: ScopeHandle?
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after the bitmap load suspended
            startTime = startedAt
            scope = capturedScope as ScopeHandle?
            ResultChecks.checkResult(outcome)
        } else {
            ResultChecks.checkResult(outcome)
            scope = capturedScope as ScopeHandle?
            startTime = SystemClock.elapsedRealtime()
            val loader = MediaBitmapLoader.shared
            val loadContext = context
            val mediaModel: TikTokMediaModel? = resource.tiktokMediaModel
            val size = targetSize
            // Without a target size the request falls back to a 300 by 300 square; otherwise the
            // engine scales the given size.
            val requestSize = if (size != null) engine.scaleSize(size) else Size(300, 300)
            // The fields are written before the call so the resumed pass at label 1 can restore
            // them.
            capturedScope = scope
            startedAt = startTime
            label = 1
            outcome = MediaBitmapLoader.loadSuspend(loadContext, mediaModel, requestSize, this)
            if (outcome === suspended) {
                TraceLogger.end("PurePreviewMediaEngine@cdc6.ComposeThumbnail\$2\$1\$1")
                return suspended
            }
        }
        val bitmap = outcome as Bitmap?
        if (bitmap != null) {
            val mediaResource = resource
            val holder = thumbnailState
            ScopeChecks.ensureActive(scope)
            var sizes: Pair<*, *>? = MediaSizeCache.resolveSizes(mediaResource, bitmap)
            // When there is no pair for this resource and bitmap, both colors are built from 0.
            if (sizes == null) {
                val first = BoxedValues.boxInt(0)
                val second = BoxedValues.boxInt(0)
                sizes = Pair(first, second)
            }
            val firstColor = ColorValue(ColorUtils5.toColorValue((sizes.first as Number).toInt()))
            val secondColor = ColorValue(ColorUtils5.toColorValue((sizes.second as Number).toInt()))
            val bgColors = ListBuilders.listOf(firstColor, secondColor)
            val thumbnail = ThumbnailImageState(bgColors, bitmap)
            val engineCompanion = PurePreviewMediaEngine.Companion
            holder.value = thumbnail
        }
        // Elapsed time is measured from the first pass; for example, a start at 1000 and a current
        // time of 1350 reports 350.
        val monitor = engine.perfMonitor()
        if (monitor != null) {
            monitor.markThumbnailLoaded(SystemClock.elapsedRealtime() - startTime)
        }
        TraceLogger.end("PurePreviewMediaEngine@cdc6.ComposeThumbnail\$2\$1\$1")
        return Unit
    }
}
