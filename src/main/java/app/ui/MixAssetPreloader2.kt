/*
 * Preloads mix-editing assets around the user's position in a list, with counts, order and
 * cancellation taken from experiment configs. preloadInitialAssets and preloadAroundIndex pick
 * items by index and hand them to preloadWithLimit. That method either waits for the network
 * monitor's go-ahead or downloads at once. downloadAsset starts a page-state download and keeps
 * the item in pendingAssets until the completion callback removes it. cancelPreload and
 * cancelFarAwayDownloads prune pendingAssets, and the latter also tells the downloader to cancel
 * items far from the selected index.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingDownloaderImprovementV2Exp
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPerformanceImproveExperiment
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

class MixAssetPreloader2(
    container: DiContainer,
    private val lifecycleOwner: LifecycleOwner,
    override val priority: PreloadPriority,
) : PreloadTarget {

    /**
     * Returned by getPreloadCount and not used elsewhere in this class.
     */
    private val preloadLimit = 2
    private val coroutineScope = CoroutineScopeFactory.create()
    private val mixEditingMaterialDataApi by DiProvider.provide<MixEditingDownloader>(container)
    /**
     * Items whose download was started here and has not yet completed; downloadAsset checks it to
     * reject duplicates.
     */
    private val pendingAssets = mutableListOf<MixAssetItem>()
    /**
     * True only when the network is weak and the downloader experiment is enabled.
     */
    override fun shouldPreloadOnWeakNetwork(): Boolean {
        return ServiceManager.get().getService(INetworkStateService::class.java)
            .isWeakNetwork && MixEditingDownloaderImprovementV2Exp.getConfig().enabled
    }

    override fun getPreloadCount() = preloadLimit

    override fun cancelPreload(component: String) {
        // Removal runs in a launched coroutine, so it takes effect after this call returns. Items
        // without an asset are never matched.
        coroutineScope.launch {
            pendingAssets.removeAll {
                val asset = it.asset
                asset != null && component == asset.asset_id
            }
        }
    }

    override fun preloadInitialAssets(initialList: List<MixAssetItem>) {
        // Preloads the first min(list size, firstPreloadCountWeakNetwork) items; for example, 10
        // items and a config of 3 give a count of 3.
        val count =
            min(initialList.size, MixEditingDownloaderImprovementV2Exp.getConfig().firstPreloadCountWeakNetwork)
        MathUtils.range(0, count).forEach { index ->
            preloadWithLimit(ListProtector.get(initialList, index), index)
        }
    }

    override fun preloadItem(item: MixAssetItem) {
        coroutineScope.launch { downloadAsset(item) }
    }

    /**
     * Skips an item whose asset item already has a task or that is already pending. Otherwise it
     * marks the item pending before starting, so a repeat call cannot start it twice.
     */
    fun downloadAsset(item: MixAssetItem) {
        item.toAssetItem()?.let {
            // This return exits downloadAsset itself, not just the inline let block.
            if (it.task != null) return
        }
        if (pendingAssets.contains(item)) return

        pendingAssets.add(item)
        item.toAssetItem()?.let { assetItem ->
            mixEditingMaterialDataApi.pageState.startDownload(assetItem, false) {
                // The completion callback frees the item so a later call can download it again.
                pendingAssets.remove(item)
            }
        }
    }

    override fun preloadAroundIndex(listSnapshot: List<MixAssetItem>, selectedIndex: Int) {
        // Type 1 preloads the leading items before the trailing ones, type 0 does the reverse, and
        // any other value preloads nothing. In every loop, items are skipped if missing, already
        // downloaded or not effect material.
        when (MixEditingDownloaderImprovementV2Exp.getConfig().preloadOrderType) {
            1 -> {
                MathUtils.range(
                    selectedIndex - MixEditingDownloaderImprovementV2Exp.getConfig().leadingCountWeakNetwork,
                    selectedIndex
                ).forEach {
                    // Skips the negative indexes produced when selectedIndex is smaller than the
                    // leading count.
                    if (it >= 0) {
                        val item = ListUtils10.getOrNull(it, listSnapshot)
                        if (item != null && !item.isDownloaded() && PreloadFilter.isEffectMaterial(item)) {
                            preloadWithLimit(item, it)
                        }
                    }
                }

                // The range is inclusive and starts after the selection; for example,
                // selectedIndex 5 with trailCountWeakNetwork 2 visits indexes 6 and 7.
                for (it in (selectedIndex + 1)..(selectedIndex + MixEditingDownloaderImprovementV2Exp.getConfig().trailCountWeakNetwork)) {
                    if (it >= 0) {
                        val item = ListUtils10.getOrNull(it, listSnapshot)
                        if (item != null && !item.isDownloaded() && PreloadFilter.isEffectMaterial(item)) {
                            preloadWithLimit(item, it)
                        }
                    }
                }
            }

            0 -> {
                for (it in (selectedIndex + 1)..(MixEditingDownloaderImprovementV2Exp.getConfig().trailCountWeakNetwork + selectedIndex)) {
                    if (it >= 0) {
                        val item = ListUtils10.getOrNull(it, listSnapshot)
                        if (item != null && !item.isDownloaded() && PreloadFilter.isEffectMaterial(item)) {
                            preloadWithLimit(item, it)
                        }
                    }
                }

                MathUtils.range(
                    selectedIndex - MixEditingDownloaderImprovementV2Exp.getConfig().leadingCountWeakNetwork,
                    selectedIndex
                )
                    .forEach {
                        if (it >= 0) {
                            val item = ListUtils10.getOrNull(it, listSnapshot)
                            if (item != null && !item.isDownloaded() && PreloadFilter.isEffectMaterial(item)) {
                                preloadWithLimit(item, it)
                            }
                        }
                    }
            }
        }
    }

    /**
     * With a positive AsyncPreloadConfig.limit, the download is deferred to a lifecycle coroutine.
     * It waits for NetworkMonitor's pre-download turn, keyed by priority and preDownloadId.
     * Otherwise downloadAsset is called directly.
     */
    fun preloadWithLimit(item: MixAssetItem, index: Int) {
        val currentLimit = AsyncPreloadConfig.limit.toLong()
        if (currentLimit > 0) {
            lifecycleOwner.lifecycleScope.launch {
                NetworkMonitor.INSTANCE.waitPreDownload(priority, item.preDownloadId()) {
                    // On a low network level the item is logged and dropped, not retried.
                    if (AsyncPreloadManager.isLowNetLevel()) {
                        LogUtils.w(
                            EffectLogModule.MIX_EDITING,
                            "MixAssetPreloader",
                            "preload: isLowNet, drop: $item, index:$index"
                        )
                        return@waitPreDownload
                    }
                    LogUtils.w(
                        EffectLogModule.MIX_EDITING,
                        "MixAssetPreloader",
                        "preload: $item, index:$index"
                    )
                    downloadAsset(item)
                }
            }
        } else {
            LogUtils.i(EffectLogModule.MIX_EDITING, "AlexLog", "no limit, let's preload")
            downloadAsset(item)
        }
    }

    override fun cancelFarAwayDownloads(
        listSnapshot: List<MixAssetItem>,
        selectedIndex: Int,
        centerPreloading: MixAssetItem?,
    ) {
        // The whole method does nothing unless the cancellation experiment is enabled.
        if (!MixEditingPerformanceImproveExperiment.getConfig().enableCancellation) {
            return
        }
        // Cancelled items are collected and removed after the loop, because removing from
        // pendingAssets while iterating it would throw ConcurrentModificationException.
        val canceledItems = mutableListOf<MixAssetItem>()

        pendingAssets.forEach { item ->
            if (PreloadFilter.isEffectMaterial(item) && item.asset?.asset_id != centerPreloading?.itemId()) {
                // An item missing from the snapshot gets index -1, so its distance is
                // selectedIndex + 1; for example, selectedIndex 4 gives 5.
                val currentIndex = listSnapshot.indexOf(item)
                val indexDistance = abs(currentIndex - selectedIndex)
                // For example, with threshold 3 and selectedIndex 10, indexes 7 and 13 are
                // cancelled while 8 is kept.
                if (indexDistance >= MixEditingPerformanceImproveExperiment.getConfig().farAwayThreshold) {
                    item.toAssetItem()?.let { assetItem ->
                        LogUtils.i(
                            EffectLogModule.MIX_EDITING,
                            "MixAssetDownloader",
                            "scrollingOnCenterOf center=$selectedIndex, cancel Asset(${assetItem.originalAsset.title}, ${assetItem.originalAsset.asset_id})"
                        )
                        // Cancellation goes through the onDownloadCancelled of the current
                        // battleUserInfo value, with the asset item.
                        mixEditingMaterialDataApi.pageState.battleUserInfo.value.onDownloadCancelled(assetItem)
                        canceledItems.add(item)
                    }
                }
            }
        }

        pendingAssets.removeAll { it in canceledItems }
    }

}
