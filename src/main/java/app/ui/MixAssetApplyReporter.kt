/*
 * Holds one pending MixEditAssetApplyData and turns it into the
 * "tool_performance_mixed_asset_apply_total" event. setEnterMethod, finishDownload and
 * markApplyAssetEnd each replace the record with an updated copy. The id-keyed calls do nothing
 * unless the stored assetId matches. No method here creates or clears the record, so every call is
 * a no-op until one exists elsewhere. reportMixAssetApply derives all its durations from the
 * stored timestamps at the moment it is called.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.atomic.AtomicReference

object MixAssetApplyReporter {
    private val pendingApplyData = AtomicReference<MixEditAssetApplyData?>(null)
    /**
     * Kept apart from the record; the report reads only the record's lastEnterMethod.
     */
    private var enterMethod: EnterMethod? = null

    fun setEnterMethod(enterMethod: EnterMethod?) {
        this.enterMethod = enterMethod
        val currentData = pendingApplyData.get() ?: return
        // Without a pending record, only the field above changes.
        pendingApplyData.set(currentData.copy(lastEnterMethod = enterMethod))
    }

    fun reportMixAssetApply(
        editModel: VideoPublishEditModel,
        enterFrom: () -> String,
        assetId: String,
        templateSlotCount: Int? = null
    ) {
        val currentData = pendingApplyData.get()
         ?: return
        // 确保是当前数据
        if (currentData.assetId != assetId) return
        // Read once so that the total and render durations share the same end point.
        val currentTime = System.currentTimeMillis()

        val eventParams = MixEventParamsHelper.createParams(editModel, enterFrom).apply {
            // 总耗时
            putLong(currentTime - currentData.clickingTime, "duration")
            // 下载耗时
            val downloadDuration = if (currentData.downloadStartTime != null && currentData.downloadCompleteTime != null) {
                // Start 1000 and completion 1800 give 800. The value is null when either time is
                // missing, and then the key is passed as null.
                currentData.downloadCompleteTime - currentData.downloadStartTime
            } else null
            putLongOrNull(downloadDuration, "download_duration")

            // 应用耗时
            val applyDuration = currentData.applyAssetStartTime?.let { currentTime - it }
            // Measured from applyAssetStartTime up to now rather than to applyAssetEndTime. For
            // example, a start 300 ms ago gives 300.
            putLongOrNull(applyDuration, "render_duration")
            // A successful download reports 0; any other outcome reports 2.
            putInt(
                if (currentData.downloadStatus) 0 else 2,
                "status"
            )
            putString("auto_edit_type", currentData.assetType)
            putInt(
                if (currentData.autoApply) 1 else 0,
                "is_auto_apply"
            )
            putString("asset_id", currentData.assetId)
            putInt(currentData.position, "position_id")
            putInt(
                if (currentData.fromCache) 1 else 0,
                "hit_cache"
            )
            putString("scene", "edit_mixed_asset_carousel")
            putString(
                "enter_method",
                currentData.lastEnterMethod?.type
            )
            // The key is added only when a count is given; finishApply passes null.
            if (templateSlotCount != null) {
                putInt(templateSlotCount, "template_mutable_slot_count")
            }
            putString(
                "template_resize_optimized",
                (if (editModel.nleModel?.isResizeOptimized() == true) 1 else 0).toString()
            )
        }.params
        EventTracker.report("tool_performance_mixed_asset_apply_total", eventParams)

    }

    /**
     * Returns null when nothing is pending, false for a different asset, and otherwise true
     * exactly when the download failed.
     */
    fun finishDownload(assetId: String, downloadStatus: Boolean, fromCache: Boolean): Boolean? {
        val currentTime = System.currentTimeMillis()
        val oldData = pendingApplyData.get() ?: return null
        if (oldData.assetId != assetId) return false
        pendingApplyData.set(
            oldData.copy(
                downloadCompleteTime = currentTime,
                downloadStatus = downloadStatus,
                fromCache = fromCache
            )
        )
        return !downloadStatus
    }

    fun markApplyAssetEnd(assetId: String) {
        val oldData = pendingApplyData.get() ?: return
        if (oldData.assetId != assetId) return
        // Only applyAssetEndTime changes; the copy keeps every other field.
        pendingApplyData.set(oldData.copy(applyAssetEndTime = System.currentTimeMillis()))
    }
}
