/*
 * Decides, for the video given as the first callback argument, whether to show the quick share
 * button or report a re-show. The host comes from the holder's cell context via
 * ParamsSupervisorHelper, and per-video flags come from ShareStateStore keyed by the aweme aid. A
 * first exposure calls SchemeRouter, while a later exposure that canReshow allows is reported
 * through QuickShareEventReporter and then flagged as re-shown.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

class QsbShowCallback(private val pendingStateAssem: PreviewProgressHolder?) : QsbShowAction, ThreeArgCallback {

    override fun invoke(param1: Any?, param2: Any?, thePassedOption: Any?): Any? {
        // Only the first argument is read; the second and third are ignored.
        val params = param1 as VideoItemParams?
        val url = pendingStateAssem?.cellContext?.invoke()?.let {
            ParamsSupervisorHelper.resolve(
                it
            )
        }
        // Looks up the share view model among the holder's extraInfo values; it is only used below
        // as a fallback source for the channel.
        val quickShareHolderVM = QuickExternalShareAssem.QuickShareAccessor.getQuickShareVm(pendingStateAssem)
        try {
            if (url != null && params != null && params.aweme != null) {
                // The first exposure shows the button; a later one is only reported once as a re-show
                if (ShareStateStore.getParam(params.aweme?.aid ?: "", "is_first_showed_cache_key") != "1") {
                    SchemeRouter.instance.showQuickShareButton(params.aweme, url, params.mEventType) { }
                } else if (ShareStateStore.canReshow(params.aweme?.aid ?: "")) {
                    val sharedBeforeTriggerSource = ShareStateStore.getParam(
                        params.aweme?.aid ?: "", "has_showed_trigger_source")
                    var sharedBeforeChannel = ShareStateStore.getParam(
                        params.aweme?.aid ?: "", "has_showed_channel_key")
                    // When no channel was stored for this video, the view model's current channel
                    // key is used instead, or an empty string if there is no view model or
                    // channel.
                    if (sharedBeforeChannel.isEmpty()) {
                        sharedBeforeChannel = quickShareHolderVM?.shareChannel?.key() ?: ""
                    }
                    val sharedBeforePitayaId =
                        ShareStateStore.getParam(params.aweme?.aid ?: "", "has_showed_pitaya_trace_id_key")
                    QuickShareEventReporter.videoShowQSB(
                        1,
                        params.aweme.aid ?: "",
                        params.aweme.getAuthorUid(), sharedBeforeTriggerSource, params.mEventType, sharedBeforeChannel, sharedBeforePitayaId, true
                    )
                    ShareStateStore.putParam(
                        params.aweme.aid ?: "",
                        "has_re_showed_cache_key",
                        "1"
                    )
                }
            }
        } catch (_: Exception) {
        }

        // The same empty result is returned whether the button was shown, a re-show was reported,
        // nothing matched or an exception was caught.
        return CoroutineResult(null)
    }

}
