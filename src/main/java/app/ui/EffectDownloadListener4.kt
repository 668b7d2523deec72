/*
 * Turns download events for a LiveEffect into changes on the dialog it holds. On success it
 * previews the effect, or clears the preview for a no-effect entry, but only if the effect is
 * still the dialog's current one. Then it refreshes that effect's row in the dialog's adapter. On
 * start and progress it hands the numbers to the adapter's updateDownloadProgress. On failure it
 * clears the row's downloading flag. The listener keeps no state of its own; everything it reads
 * or changes lives on the dialog and its adapter.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2EffectPreviewDialog
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult

/**
 * 特效下载监听器
 */
class EffectDownloadListener4(private val dialog: CountDownForAllV2EffectPreviewDialog) : LiveEffectCallback {

    override fun onDownloaded(effect: LiveEffect?) {
        LiveLogger.info("CountDownForAllV2EffectPreviewDialog", "[downloadSticker] onDownloadSuccess")
        if (effect != null) {
            // Matching by resourceId means a download that finishes after the user has picked
            // another effect leaves the preview alone.
            if (dialog.currentEffect?.resourceId == effect.resourceId) {
                if (effect.isNoEffect) {
                    dialog.previewCallback?.clearPreview()
                } else {
                    dialog.previewCallback?.previewEffect(effect)
                }
            }
        }

        // The row update runs even when effect is null or was not previewed. findEffectIndex
        // returns -1 when no row equals the effect, and the range check below then skips it.
        dialog.effectAdapter?.let { adapter ->  // 外层检查 effectAdapter 非空
            val position = adapter.findEffectIndex(effect)
            if (position in 0..<adapter.items.count()) {
                val wrapper = ListProtector.get(adapter.items, position)
                wrapper.effect.setDownloading(false)
                wrapper.effect.setDownloaded(true)
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onDownloading(effect: LiveEffect?, progress: Int, byteSize: Long) {
        LiveLogger.info("CountDownForAllV2EffectPreviewDialog", "[downloadSticker] onDownloading")
        dialog.effectAdapter?.let { adapter ->
            adapter.updateDownloadProgress(progress, effect)
        }
    }

    override fun onDownloadStart(effect: LiveEffect?) {
        LiveLogger.info("CountDownForAllV2EffectPreviewDialog", "[downloadSticker] onDownloadStart")
        // A new download starts at 0 progress; updateDownloadProgress also marks the row as
        // downloading.
        dialog.effectAdapter?.let { adapter ->
            adapter.updateDownloadProgress(0, effect)
        }
    }

    override fun onFail(effect: LiveEffect?, result: ExceptionResult?) {
        LiveLogger.info(
            "CountDownForAllV2EffectPreviewDialog",
            StringBuilderPool.release(StringBuilderPool.obtain().append("[downloadSticker] onDownloadFail. result: ").append(result))
        )
        dialog.effectAdapter?.let { adapter ->
            val position = adapter.findEffectIndex(effect)
            if (position in 0 until adapter.items.size) {
                // Only the downloading flag is cleared on failure and the downloaded flag is left
                // as it was, so the ring hides without the row being marked as downloaded.
                ListProtector.get(adapter.items, position).effect.setDownloading(false)
                adapter.notifyItemChanged(position)
            }
        }
    }
}
