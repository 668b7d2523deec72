/*
 * Wires download lifecycle handlers onto a DownloadCallbacks object passed as the single argument,
 * so one configured instance can be handed to code that expects a one-argument function. Each
 * handler sends the event to the EffectActionCallback when one was given, and otherwise updates
 * the EffectListAdapter directly. On failure it also updates the panel status through the adapter
 * and shows an error toast on the given channel.
 */
package app.ui

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class ApplyCallbackConfigurer(
    val effect: LiveEffect,
    val request: EffectListAdapter?,
    val callback: EffectActionCallback?,
    val downloadRequest: DownloadRequest?,
    val model: BgEffectViewModel?,
    val channel: DataChannel?
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        (p1 as DownloadCallbacks).run {
            onStart {
                if (callback != null) {
                    callback.onDownloadStart(effect)
                } else {
                    request?.setSelectedItem(effect)
                }
            }
            onProgress { _, progress, lastDownloadTime ->
                if (callback != null) {
                    callback.onDownloading(effect)
                } else {
                    // Only this adapter path uses the progress numbers; the callback path receives
                    // the effect alone.
                    request?.setItemProgress(downloadRequest?.request, progress, lastDownloadTime)
                }
            }
            onSuccess {
                if (callback != null) {
                    callback.onDownloadSuccess(model, effect)
                } else {
                    request?.setSelectedItem(effect)
                }
            }
            onFail { _, _ ->
                if (callback != null) {
                    callback.onEffectSelected(effect)
                } else {
                    request?.setSelectedItem(effect)
                }
                // Runs on every failure, whichever branch above ran, as long as an adapter was
                // supplied.
                request?.updateLivePanelStatusWhenOnFail(effect)
                val toast = ToastParams()
                toast.textRes = R.string.oh7
                toast.isError = true
                toast.channel = channel
                toast.tag = "pm_liveBackground_backgroundPanel_errorToast"
                ToastUtils.show(toast)
            }
        }
        return Unit
    }
}
