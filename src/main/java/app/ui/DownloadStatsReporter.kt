/*
 * Collects per-asset download timings and sends one performance event per finished download of a
 * mixed-asset carousel resource. recordDownloadStart stores the start time, preload flag and
 * network type under the asset id. reportDownloadResult later takes that entry out and builds the
 * event from it, from the edit model and from the asset's size and template type. Start and result
 * must come in that order, or the result is dropped. The map, creationId and shootWay are shared
 * state on a singleton, and creationId and shootWay are copied into every event.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.toAssetType

object DownloadStatsReporter {

    /**
     * Keyed by asset_id. An entry lives from the first recorded start until its result is
     * reported.
     */
    private val downloadStatuses = LinkedHashMap<String, MixAssetDownloadStatus>()

    var creationId = ""
    var shootWay = ""

    fun recordDownloadStart(mixAsset: MixAsset, isPreload: Boolean) {
        val mixAssetId = mixAsset.originalAsset.asset_id
        // Only the first start per asset is kept, so a repeated start does not reset the timer and
        // duration counts from the earliest request.
        if (!downloadStatuses.containsKey(mixAssetId)) {
            downloadStatuses[mixAssetId] = MixAssetDownloadStatus(
                bizType = mixAsset.originalAsset.asset_parent_type,
                startTime = System.currentTimeMillis(),
                isPreload = isPreload,
                launchNetworkStatus = ServiceManager.get().getService(INetworkStateService::class.java)
                    ?.getEffectiveConnectionType() ?: -1
            )
        }
    }


    internal fun reportDownloadResult(
        mixAsset: MixAsset,
        isBackup: Boolean,
        status: Int,
        publishEditModel: VideoPublishEditModel
    ) {
        val mixAssetId = mixAsset.originalAsset.asset_id
        // Without a recorded start nothing is reported. The entry is removed, so a second result
        // for the same id is ignored until a new start is recorded.
        val downloadStatus = downloadStatuses[mixAssetId] ?: return
        downloadStatuses.remove(mixAsset.originalAsset.asset_id)

        val nleModel =
            if (mixAsset.selectInfo is MusicTemplateData) (mixAsset.selectInfo as MusicTemplateData).nleModel else publishEditModel.nleModel

        val originCounts = getOriginCounts(publishEditModel)
        val videoCount = originCounts.first
        val photoCount = originCounts.second
        // Null counts as not optimized and is sent as the string "0".
        val isResizeOptimized  = nleModel?.isTemplateResizeOptimized()

        // Integer division rounds down, e.g. a size of 5000 gives 4.
        val zipSize = mixAsset.getAssetSize() / 1024
        val resourceType = mixAsset.resourceTypeOf()
        val endTime = System.currentTimeMillis()
        val params = Params()
            .putLong(endTime - downloadStatus.startTime, "duration")
            .putString("scene", "edit_mixed_asset_carousel")
            .putInt(if (isBackup) 1 else 0, "hit_cache")
            .putInt(status, "status")
            .putString("resource_type", resourceType)
            .putNullableInt(
                toAssetType(mixAsset.originalAsset.asset_type)?.let {
                    // Stays null when the asset type has no mapping or the mapped type has no
                    // template type.
                    getTemplateTypeByAssetType(
                        it
                    )?.value
                },
                "template_type"
            )
            .putBoolean("is_preload", downloadStatus.isPreload)
            .putString("resource_id", mixAsset.originalAsset.asset_id)
            .putString("creation_id", creationId)
            .putString("shoot_way", shootWay)
            .putInt(downloadStatus.launchNetworkStatus, "launch_network_status")
            .putLong(mixAsset.getAssetSize(), "file_size")
            .putString("content_type", PublishEditHelper.getContentTypeStr(publishEditModel))
            .putString("content_source", PublishEditHelper.getContentSourceType(publishEditModel))
            .putInt(videoCount, "video_cnt")
            .putInt(photoCount, "pic_cnt")
            .putString("template_resize_optimized", (if (isResizeOptimized == true) 1 else 0).toString())
            .putLong(zipSize, "template_zip_size")
            .putInt(status, "status")
        // The slot count is added only for algorithm and cut-same templates.
        if (getTemplateType(mixAsset.originalAsset) == TemplateType.ALGORITHM_TEMPLATE ||
            getTemplateType(mixAsset.originalAsset) == TemplateType.CUT_SAME
        ) {
            // Cut-same templates take the slot count from the edit model's NLE model when there is one,
            // otherwise the picked videos and photos are counted
            val slotCount = if (getTemplateType(mixAsset.originalAsset) != TemplateType.ALGORITHM_TEMPLATE) {
                publishEditModel.nleModel?.getMutableSlotCount() ?: (videoCount + photoCount)
            } else {
                // Algorithm templates always use the picked video and photo count.
                videoCount + photoCount
            }
            params.putInt(slotCount, "template_mutable_slot_count")
        }
        EventTracker.track("tool_performance_resource_download", params.map)
        // Effect resources are also reported to EffectReporter, using the same start time and
        // duration.
        if (resourceType == "effect") {
            EffectReporter.reportEffectDownload(downloadStatus.startTime, endTime - downloadStatus.startTime)
        }
    }

    /**
     * With the ConstantHolder flag on, the select info size is used. Otherwise
     * dep_resources_total_size is used when it is positive, e.g. 0 or null falls back to the
     * select info size. A missing selectInfo gives 0.
     */
    fun MixAsset.getAssetSize(): Long {
        return if (ConstantHolder.lazyValue.value) {
            this.selectInfo?.size() ?: 0
        } else {
            val depResourcesTotalSize = this.originalAsset.business_extra.dep_resources_total_size
            if (!(depResourcesTotalSize != null && depResourcesTotalSize > 0)) {
                this.selectInfo?.size() ?: 0
            } else {
                depResourcesTotalSize
            }
        }
    }
}
