/*
 * Implements a media interceptor that checks asynchronously whether an item can be played, then
 * logs timing and gives feedback once a result comes back. intercept records a start time and
 * suspends until MediaPlayabilityCache.checkPlayable calls back. onIntercepted expects that result
 * to be an InterceptResult4 carrying the start time, and works out the elapsed milliseconds from
 * it. When ChooseCallbackChecker rejects the callback, it shows a toast whose message and id
 * depend on whether the item is a video.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.logCheckInfo
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS49S0100100_7

class ImageMediaChooser : MediaInterceptor {
    override suspend fun intercept(
        model: TikTokMediaModel,
        callback: SelectCallback
    ): InterceptResultBase {
        // The start time is captured before the check, so onIntercepted can report how long the
        // check took.
        val startTime = System.currentTimeMillis()
        return suspendCoroutine { cont ->
            MediaPlayabilityCache.checkPlayable(
                model,
                false,
                AwS49S0100100_7(cont, startTime, 3)
            )
        }
    }

    override fun onIntercepted(
        result: InterceptResultBase,
        context: Context,
        model: TikTokMediaModel,
        callback: SelectCallback
    ) {
        // The result must be an InterceptResult4 because the cast is unchecked.
        val startTime = (result as InterceptResult4).startTimeMillis
        if (model.isVideo()) {
            MediaReportHelper.reportVideo(model, false)
        }
        val fileName = MediaFileNameUtils.normalizeName(model.fileName)
        // Elapsed milliseconds: a start of 1000 and a current time of 1350 give 350, which goes to
        // both the check log and the timing report.
        val duration = System.currentTimeMillis() - startTime
        logCheckInfo(
            VideoCheckInfo(
                -4,
                "MvImageChooseAdapter",
                duration,
                fileName,
                "",
                false
            ),
            model
        )
        MediaReportHelper.reportTiming(1, "MvImageChooseAdapter", duration)
        if (!ChooseCallbackChecker.isValid(callback)) {
            if (model.isVideo()) {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.jsd)
                builder.isTuxToastLegacy(true)
                ToastHelper7.show(context, 3047, builder)
            } else {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.mmx)
                builder.isTuxToastLegacy(true)
                ToastHelper7.show(context, 3076, builder)
            }
        }
    }

    /**
     * Support is reported unconditionally.
     */
    override fun isSupported(): Boolean {
        return true
    }
}
