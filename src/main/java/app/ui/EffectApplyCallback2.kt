/*
 * Tracks the download of a LiveEffect and keeps its downloading and selected flags, an optional
 * EffectActionCallback, the list adapter's selection and apply reporting in step. Each event first
 * updates sourceEffect and notifies the callback, then stops if the adapter reports its selection
 * locked; otherwise it updates the list on the main thread. When targetEffect is set, the list
 * selects it instead of sourceEffect. onStart records startTime and onProgress records the latest
 * average speed, and onFail and onDownloaded pass both to EffectReporter.reportApply along with
 * the outcome.
 */
package app.ui

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.tiktok.lite.R

class EffectApplyCallback2(
    val model: BgEffectViewModel?,
    val callback: EffectActionCallback?,
    val stickerModel: StickerEffectViewModel?,
    val request: EffectListAdapter?,
    val sourceEffect: LiveEffect,
    val targetEffect: LiveEffect?,
    val channel: DataChannel?,
    val beginTimeMillis: Long?
) : LiveEffectCallback {
    /**
     * Set in onStart; onFail and the non-composer success report subtract it from the current time
     * to get the apply duration.
     */
    var startTime: Long = 0
    /**
     * Holds the averageSpeed from the latest onProgress, not the percentage; reportApply receives
     * -1 when no progress event arrived.
     */
    var progress: Long = -1

    override fun onStart(request: LiveEffect) {
        sourceEffect.isDownloading = false
        sourceEffect.isSelected = true
        callback?.onDownloadStart(targetEffect ?: sourceEffect)
        // The callback is notified even when the selection is locked; only the adapter updates and
        // reports below are skipped.
        if (this.request?.isSelectionLocked == true) return
        startTime = System.currentTimeMillis()
        runOnMainThread {
            this.request?.apply {
                if (targetEffect != null) {
                    setSelectedItem(targetEffect)
                } else {
                    setSelectedItem(sourceEffect)
                }
            }
        }
    }

    override fun onProgress(
        request: LiveEffect,
        progress: Int,
        averageSpeed: Long
    ) {
        this.progress = averageSpeed
        callback?.onDownloading(sourceEffect)
        if (this.request?.isSelectionLocked == true) return
        // Scrolling to the downloading item happens only when no separate target effect will be
        // selected.
        if (targetEffect == null) {
            runOnMainThread {
                this@EffectApplyCallback2.request?.scrollToPosition(sourceEffect, progress)
            }
        }
    }

    override fun onFail(request: LiveEffect, e: ExceptionResult?) {
        sourceEffect.isDownloading = false
        sourceEffect.isSelected = false
        callback?.onEffectSelected(sourceEffect)
        if (this.request?.isSelectionLocked == true) return
        if (targetEffect != null) {
            // The failure is reported against targetEffect when one is present; the error code and
            // message are null when no ExceptionResult was given.
            EffectReporter.reportApply(
                channel,
                targetEffect,
                false,
                System.currentTimeMillis() - startTime,
                progress,
                e?.errorCode,
                e?.msg,
                null,
                null
            )
            runOnMainThread {
                this@EffectApplyCallback2.request?.setSelectedItem(targetEffect)
            }
        } else {
            EffectReporter.reportApply(
                channel,
                sourceEffect,
                false,
                System.currentTimeMillis() - startTime,
                progress,
                e?.errorCode,
                e?.msg,
                null,
                null
            )
            runOnMainThread {
                this@EffectApplyCallback2.request?.setSelectedItem(sourceEffect)
            }
        }
        val toast = ToastParams()
        toast.textRes = R.string.oh7
        toast.isError = true
        toast.channel = channel
        toast.tag = "pm_liveBackground_backgroundPanel_errorToast"
        ToastUtils.show(toast)
    }

    override fun onDownloaded(request: LiveEffect) {
        sourceEffect.isDownloading = true
        sourceEffect.isSelected = false
        // A composer target gets the same flag values as sourceEffect.
        if (targetEffect.isComposerEffect()) {
            targetEffect?.isDownloading = true
            targetEffect?.isSelected = false
        }
        callback?.onDownloadSuccess(model, sourceEffect)
        if (this.request?.isSelectionLocked == true) return
        if (targetEffect != null) {
            if (targetEffect.isComposerEffect()) {
                // Composer targets measure duration from beginTimeMillis, using 0 when it is null,
                // rather than from startTime; for example, beginTimeMillis 1000 and a finish at
                // 1800 report 800. A success passes -1 and an empty message as the error fields.
                EffectReporter.reportApply(
                    channel,
                    targetEffect,
                    true,
                    System.currentTimeMillis() - (beginTimeMillis ?: 0L),
                    progress,
                    -1,
                    "",
                    null,
                    null
                )
                runOnMainThread {
                    this@EffectApplyCallback2.request?.setSelectedItem(targetEffect)
                }
            } else if (targetEffect.subEffects?.size != null) {
                runOnMainThread {
                    this@EffectApplyCallback2.request?.setSelectedItem(targetEffect)
                    stickerModel?.liveStickerEffect?.postValue(targetEffect)
                }
            }
        } else {
            EffectReporter.reportApply(
                channel,
                sourceEffect,
                true,
                System.currentTimeMillis() - startTime,
                progress,
                -1,
                "",
                null,
                null
            )
            runOnMainThread {
                this.request?.setSelectedItem(sourceEffect)
            }
        }
    }
}
