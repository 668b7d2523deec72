/*
 * Runnable with two jobs chosen by kind: kind 0 checks whether an image Uri is already downloaded,
 * and kind 1 refreshes a text sticker on a highlight page. first, second and third are cast per
 * kind, and each job runs between TraceLogger begin and end, with throwables rethrown unless
 * ExceptionFilter suppresses them.
 */
package Y

import X.CheckImageInCacheResult
import X.Emitter
import X.ExceptionFilter
import X.HighlightVideoItem
import X.ImageLoader
import X.TextStickerView
import X.ThreadUtils
import X.TraceLogger
import X.ValueBox
import android.net.Uri
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import kotlin.jvm.internal.AwS138S0110000_26

open class ARunnableS10S0300100_26(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var longValue: Long,
    @JvmField var third: Any?,
    @JvmField val kind: Int,
) : Runnable {

    private fun runDownloadCheck() {
        TraceLogger.begin("RxImageLoaderUtils@8e39.isDownloadedRx$1$1")
        try {
            // The flag goes to the Emitter together with longValue, the stream is completed, and
            // only then is the same flag posted to the Function1 in third through
            // ThreadUtils.post.
            val downloaded = ImageLoader.isDownloaded(first as Uri)
            (second as Emitter).onNext(CheckImageInCacheResult(downloaded, longValue))
            (second as Emitter).onComplete()
            ThreadUtils.post(AwS138S0110000_26(third as Function1<*, *>, downloaded, 3))
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th
            }
        }
        TraceLogger.end("RxImageLoaderUtils@8e39.isDownloadedRx$1$1")
    }

    private fun runEnsureTextSticker() {
        TraceLogger.begin("LiveHighLightPageFragment@5404.ensureTextStickerView$1")
        try {
            val liveHighLightPageFragment = first as LiveHighLightPageFragment
            val time = longValue
            // The element must be a TextStickerView; the last argument is true only when its
            // visibility is 0, the VISIBLE value.
            val element = (second as ValueBox).element
            liveHighLightPageFragment.updateTextSticker(
                time,
                element as TextStickerView,
                (third as HighlightVideoItem).stickerInfo,
                (element as TextStickerView).visibility == 0
            )
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th
            }
        }
        TraceLogger.end("LiveHighLightPageFragment@5404.ensureTextStickerView$1")
    }

    final override fun run() {
        when (kind) {
            0 -> runDownloadCheck()
            1 -> runEnsureTextSticker()
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
