/*
 * Follows effect downloads for a StickerListAdapter, setting each effect's downloaded and
 * downloading flags and refreshing its list row with payloads. It also reports duration and size
 * through trackDownload. Flags are set before the isPaused check, so they change even while
 * paused, while row updates and tracking are skipped. startTime and lastProgress are shared by all
 * callbacks: onStart and onProgress set them, and onFail and onDownloaded read them. When a
 * finished download matches the adapter's pending effect and a selection listener exists, it
 * becomes the selected effect.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.tiktok.lite.R

class EffectMonitorListener(@JvmField val adapter: StickerListAdapter) :
    LiveEffectCallback {
    @JvmField
    var startTime = 0L

    /**
     * Stays -1 until the first progress callback, so a download that ends without progress reports
     * -1 as its size.
     */
    @JvmField
    var lastProgress: Long = -1

    override fun onStart(effect: LiveEffect?) {
        effect?.setDownloaded(false)
        effect?.setDownloading(true)
        if (adapter.isPaused) return
        // onStart finds the row by list equality, while onProgress looks it up by resourceId.
        val index = adapter.effects.indexOf(effect)
        if (index < 0) {
            return
        }

        // The timer is reset only when the effect is listed and the adapter is not paused.
        // Otherwise durations are measured from the earlier start, or from 0.
        startTime = System.currentTimeMillis()
        if (index < adapter.effects.size) {
            adapter.notifyItemChanged(index, "item_download_start")
        }
    }

    override fun onProgress(effect: LiveEffect?, progress: Int, progressByte: Long) {
        lastProgress = progressByte
        if (adapter.isPaused) return
        val index = adapter.indexOfEffect(effect?.resourceId)
        if (index < 0 || index >= adapter.effects.size) {
            return
        }
        adapter.notifyItemChanged(index, progress)
    }

    override fun onFail(effect: LiveEffect?, result: ExceptionResult?) {
        "EffectMonitor#downloadFail".debug(result?.msg.toString())
        effect?.setDownloaded(false)
        effect?.setDownloading(false)
        if (adapter.isPaused) return
        adapter.trackDownload(
            target = effect,
            isSuccess = false,
            downloadTime = System.currentTimeMillis() - startTime,
            fileSize = lastProgress,
            resultCode = result?.errorCode,
            resultDesc = result?.msg
        )

        val index = adapter.effects.indexOf(effect)
        if (index >= 0 && index < adapter.effects.size) {
            adapter.notifyItemChanged(index, "item_download_fail")
        }
        R.string.omp.shortToast()
    }

    override fun onDownloaded(effect: LiveEffect?) {
        "EffectMonitor#downloadSuc".debug(
            effect?.getFileUrl()?.urlList?.joinToString { it }.toString()
        )
        effect?.setDownloaded(true)
        effect?.setDownloading(false)
        if (adapter.isPaused) return
        adapter.trackDownload(
            target = effect,
            isSuccess = true,
            downloadTime = System.currentTimeMillis() - startTime,
            fileSize = lastProgress,
            resultCode = -1,
            resultDesc = ""
        )
        adapter.notifyDownloaded(effect)
        // Matches through isSameEffect, so the downloaded object need not be the pending instance.
        if (EffectModelUtils.isSameEffect(adapter.pendingEffect, effect)) {
            if (adapter.selectionListener != null) {
                val prevEffect = adapter.selectedEffect
                if (effect != null) {
                    // Carries the user-selection flag over from the pending effect, defaulting to
                    // false.
                    effect.logParams.selectedByUser =
                        adapter.pendingEffect?.logParams?.selectedByUser ?: false
                }
                adapter.selectedEffect = effect
                if (prevEffect != null && adapter.effects.contains(prevEffect)) {
                    adapter.scrollToItem(adapter.effects.indexOf(prevEffect))
                } else if (EffectTypeChecker.needsSelectionRefresh(prevEffect)) {
                    adapter.notifySelectedChanged(isScroll = false, isForce = false)
                }
                adapter.selectionListener?.invoke(
                    prevEffect,
                    adapter.selectedEffect
                )
                adapter.selectItem(
                    adapter.effects.indexOf(effect)
                )
            }
        }
    }
}
