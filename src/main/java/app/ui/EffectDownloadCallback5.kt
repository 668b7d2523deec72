/*
 * Receives the progress and result of a download started by GuestEffectManager.downloadEffect,
 * reports successes and failures through EffectReporter, and passes a downloaded effect to the
 * stored callback only if that request is still current. GuestEffectManager keeps one lazily made
 * instance and overwrites roomId, source and callback before each fetch, so the latest request's
 * values apply to whatever finishes next.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult

class EffectDownloadCallback5: LiveEffectCallback {

    private val TAG = "EffectControlMessage"

    /**
     * Zero until onStart first runs; while it is zero onDownloaded sends no success report, and
     * costTime is measured from it.
     */
    var downloadStartTime: Long = 0
    var progress: Long = -1
    /**
     * Channel id taken when the download was requested; e.g. a request made in room 42 is not
     * applied once detachView has reset currentRoomId to 0.
     */
    var roomId: Long = 0
    var callback: ((LiveEffect) -> Unit)? = null
    var source: String = ""

    override fun onStart(effect: LiveEffect?) {
        Logger26.log(
            TAG,
            StringBuilder().append("onStart download effect, resourceId is ").append(effect?.resourceId).toString()
        )
        downloadStartTime = System.currentTimeMillis()
    }

    override fun onProgress(
        resourceInfo: LiveEffect?,
        max: Int,
        progress: Long,
    ) {
        this.progress = progress
    }

    override fun onDownloaded(effect: LiveEffect?) {
        if (effect == null) {
            return
        }
        if (downloadStartTime != 0L) {
            EffectReporter.report(
                dataChannel = GuestEffectManager.dataChannel,
                effect = effect,
                downloadSuccess = true,
                costTime = System.currentTimeMillis() - downloadStartTime,
                progress = progress,
                errorCode = -1,
                msg = "",
                callback = null,
                source = source
            )
        }
        // only apply when the request still belongs to the current room and resource
        if (GuestEffectManager.currentRoomId == roomId &&
            effect.resourceId == GuestEffectManager.guestEffectResourceId &&
            GuestEffectManager.isGuest != false
        ) {
            Logger26.log(
                TAG,
                StringBuilder().append("download effect success, apply effect, resourceId is ").append(effect.resourceId).toString()
            )
            // The callback is posted to the main scheduler rather than run on the thread that
            // delivered the download.
            MainScheduler.getInstance().post(Runnable { callback?.invoke(effect) })
        } else {
            Logger26.log(
                TAG,
                StringBuilder().append("download effect success, not apply effect, isGuest is ").append(GuestEffectManager.isGuest).append(", currentRoomId is ").append(GuestEffectManager.currentRoomId).append(", roomId is ").append(roomId).toString()
            )
        }
    }

    override fun onFail(effect: LiveEffect?, e: ExceptionResult?) {
        Logger26.log(
            TAG,
            StringBuilder().append("download effect fail, resourceId is ").append(effect?.resourceId).append(", errorCode is ").append(e?.errorCode).append(", msg is ").append(e?.msg).toString()
        )
        // Clearing the expected resource keeps a download that finishes after this failure from
        // passing the apply check until a new request sets it again.
        GuestEffectManager.guestEffectResourceId = null
        val channel = GuestEffectManager.dataChannel
        EffectReporter.report(
            dataChannel = channel,
            effect = effect,
            downloadSuccess = false,
            costTime = System.currentTimeMillis() - downloadStartTime,
            progress = progress,
            errorCode = e?.errorCode,
            msg = e?.msg,
            callback = null,
            source = source
        )
    }
}
