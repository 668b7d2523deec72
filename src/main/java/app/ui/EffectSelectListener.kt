/*
 * Handles download callbacks for a StickerListAdapter. Each callback first resolves its effect to
 * the adapter's own listed instance with EffectTypeChecker.findEffect, so flags and row updates
 * apply to that object. The progress shown is the share of child effects that readyChecker reports
 * ready. The byte progress is kept only as the reported file size. Completion is tracked and
 * selection handled only once isLocalEffectReady holds for the target.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.tiktok.lite.R

class EffectSelectListener(@JvmField val adapter: StickerListAdapter) : LiveEffectCallback {
    @JvmField
    var startTime = 0L

    @JvmField
    var lastProgress: Long = -1

    override fun onStart(effect: LiveEffect?) {
        val target = EffectTypeChecker.findEffect(effect, adapter.effects)
        target?.setDownloaded(false)
        target?.setDownloading(true)
        if (adapter.isPaused) return
        startTime = System.currentTimeMillis()
        adapter.startDownload(target)
    }

    override fun onProgress(effect: LiveEffect?, progress: Int, progressByte: Long) {
        // Only stored for trackDownload; this listener shows no row update for byte progress.
        lastProgress = progressByte
    }

    override fun onFail(effect: LiveEffect?, result: ExceptionResult?) {
        val target = EffectTypeChecker.findEffect(effect, adapter.effects)
        target?.setDownloaded(false)
        target?.setDownloading(false)
        if (adapter.isPaused) return
        adapter.trackDownload(
            target = target,
            isSuccess = false,
            downloadTime = System.currentTimeMillis() - startTime,
            fileSize = lastProgress,
            resultCode = result?.errorCode,
            resultDesc = result?.msg
        )
        adapter.markDownloadFail(target)
        R.string.omp.shortToast()
    }

    override fun onDownloaded(effect: LiveEffect?) {
        val target = EffectTypeChecker.findEffect(effect, adapter.effects)
        target?.setDownloaded(true)
        target?.setDownloading(false)
        // Percentage of child effects that are already available locally
        val readyCount = target?.getChildEffects()?.count { adapter.readyChecker.isReady(it) } ?: 0
        // With 3 of 4 children ready this gives 75. An empty child list gives 0/0 = NaN, which
        // toInt turns into 0, and a null target or child list also gives 0.
        val progress = target?.getChildEffects()?.let { stickers ->
            ((readyCount.toFloat() / stickers.size.toFloat() * 100)).toInt()
        } ?: 0
        // Unlike the other callbacks, onDownloaded has no isPaused check, so progress and
        // selection run even while paused.
        adapter.updateProgress(progress, target)
        if (isLocalEffectReady(target)) {
            if (target != null) {
                adapter.trackDownload(
                    target = target,
                    isSuccess = true,
                    downloadTime = System.currentTimeMillis() - startTime,
                    fileSize = lastProgress,
                    resultCode = -1,
                    resultDesc = ""
                )
            }
            adapter.notifyDownloaded(target)
            // The pending effect is compared with equals, not with isSameEffect.
            if (adapter.pendingEffect == target) {
                if (adapter.selectionListener != null) {
                    val prevEffect = adapter.selectedEffect
                    if (target != null) {
                        target.logParams.selectedByUser =
                            adapter.pendingEffect?.logParams?.selectedByUser ?: false
                    }
                    adapter.selectedEffect = target
                    if (prevEffect != null && adapter.effects.contains(prevEffect)) {
                        adapter.scrollToItem(adapter.effects.indexOf(prevEffect))
                    }
                    this.adapter.selectionListener?.invoke(
                        prevEffect,
                        adapter.selectedEffect
                    )
                    adapter.selectEffect(target)
                }
            }
        }
    }
}
