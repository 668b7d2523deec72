/*
 * Derives a canvas background from a scaled-down video cover and emits exactly one callback object
 * into the flow. The cover is fetched at a size whose shorter side is 256 px and then mapped to a
 * CanvasBackground. That background replaces the one in a rebuilt ForwardOnThisDayCallback, while
 * the download and avatar paths carry over. Both exits emit once and then call
 * ForwardEnvironmentHolder.onBackgroundColorCalculated.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.canvas.CanvasBackground
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.calculateBackgroundColor(forwardMedia: ForwardMedia, callback: ForwardOnThisDayCallback) {
    TraceLogger.begin("Forward2StoryEnvironment@d506.calculateBackgroundColor\$1")
    // Scale the cover so that its shorter side becomes 256 px
    val scale = minOf((forwardMedia.video.sourceWidth / 256f), (forwardMedia.video.sourceHeight / 256f))
    // Example: a 1080x1920 source gives a scale of 4.21875, so the target is 256x455 after
    // truncation.
    val targetWidth = (forwardMedia.video.sourceWidth / scale).toInt()
    val targetHeight = (forwardMedia.video.sourceHeight / scale).toInt()
    val extractParams = ExtractCoverParams(callback.downloadPath, forwardMedia, targetWidth, targetHeight, pluggableSpi(IAVServiceProxy::class.java)?.storyService?.cacheProvider())
    val bitmap = SuspendTaskRunner.execute(VideoCoverFetcher(), extractParams) as Bitmap?
    if (bitmap == null) {
        // No cover frame: pass the info on unchanged
        this.emit(callback)
        ForwardEnvironmentHolder.onBackgroundColorCalculated()
        TraceLogger.end("Forward2StoryEnvironment@d506.calculateBackgroundColor\$1")
        return
    }
    val bitmapExtractParams = BitmapBgBlock(bitmap, if (SettingHolder.isSecondaryEnabled()) 3 else 0)
    val backgroundColor = SuspendTaskRunner.execute(BackgroundColorMapper(), bitmapExtractParams) as CanvasBackground
    // Only the background changes; the download path and avatar path are copied from the incoming
    // callback.
    val updatedCallback = ForwardOnThisDayCallback(callback.downloadPath, backgroundColor, callback.authorAvatarPath)
    this.emit(updatedCallback)
    ForwardEnvironmentHolder.onBackgroundColorCalculated()
    TraceLogger.end("Forward2StoryEnvironment@d506.calculateBackgroundColor\$1")
}
