/*
 * Chooses which mix assets near the current position to download, queues them on the editing
 * downloader, and cancels queued ones that lie far away. pendingAssets records assets that have
 * been queued and not yet reported done. Entries are added in enqueueDownload and removed when the
 * download callback fires, in removeCancelled, or in cancelFarAway. Counts, window sizes and
 * visiting order come from experiment configs read on each call.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingDownloaderImprovementV2Exp
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPerformanceImproveExperiment
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Preloader for mix assets that manages asset downloading and lifecycle.
 */
class MixAssetPreloader(
    diContainer: DiContainer,
    private val lifecycleOwner: LifecycleOwner,
    private val priority: PreloadPriority,
) : PreloadTarget {
    private val downloader: MixEditingDownloader by lazyDi(diContainer, MixEditingDownloader::class.java, null)
    /**
     * Fixed window of one, reported through getWindowSize.
     */
    private val windowSize = 1
    private val scope = AppScope.create()
    /**
     * Membership checks use MixAssetItem equality, so an equal item already here is not queued
     * twice.
     */
    private val pendingAssets = arrayListOf<MixAssetItem>()

    override val isPreloadAllowed: Boolean
        get() {
            // Preloading is disallowed on a weak network or when the downloader experiment is off.
            val isWeakNet = ServiceManager.get().getService(INetworkStateService::class.java).isWeakNetwork
            return !isWeakNet && MixEditingDownloaderImprovementV2Exp.getConfig().enabled
        }

    override fun getWindowSize(): Int = windowSize

    override fun getPriority(): PreloadPriority = priority

    override fun removeCancelled(effectId: String) {
        // Removal runs inside a coroutine on scope, so it may finish after this method returns.
        scope.launch {
            pendingAssets.retainAll { it.id != effectId }
        }
    }

    override fun preloadFirst(mixAssets: List<MixAssetItem>) {
        // Example: 5 assets with firstPredownloadCount 3 preload indices 0, 1 and 2; a negative
        // count makes repeat do nothing.
        val count = mixAssets.size.coerceAtMost(MixEditingDownloaderImprovementV2Exp.getConfig().firstPredownloadCount)
        repeat(count) {
            preloadIfAllowed(mixAssets[it], it)
        }
    }

    override fun preloadItem(asset: MixAssetItem) {
        scope.launch {
            enqueueDownload(asset)
        }
    }

    fun enqueueDownload(asset: MixAssetItem) {
        // The asset already has a local file, so nothing is queued.
        if (asset.toAssetItem()?.localFile != null) {
            return
        }
        if (pendingAssets.contains(asset)) {
            // Already queued for download.
            return
        }
        pendingAssets.add(asset)
        val assetData = asset.toAssetItem() ?: return
        // The callback ignores its arguments and drops the asset from pendingAssets, letting it be
        // queued again later.
        downloader.getPageState().enqueue(assetData, false) { _, _ ->
            scope.launch {
                pendingAssets.remove(asset)
            }
        }
    }

    /**
     * Order type 0 walks forward from center and then backward, type 1 does the reverse, and any
     * other value preloads nothing. Example: center 5, trailCount 2 and leadingCount 2 give 6, 7
     * then 3, 4 for type 0. Negative indices are skipped, and getOrNull skips indices past the
     * end.
     */
    override fun preloadAround(mixAssets: List<MixAssetItem>, center: Int) {
        when (MixEditingDownloaderImprovementV2Exp.getConfig().preloadOrderType) {
            0 -> {
                for (i in (center + 1)..(center + MixEditingDownloaderImprovementV2Exp.getConfig().trailCount)) {
                    if (i >= 0) {
                        val asset = mixAssets.getOrNull(i)
                        if (asset != null) {
                            if (asset.isPreloaded || !asset.isEffectMaterial) {
                            } else {
                                preloadIfAllowed(asset, i)
                            }
                        }
                    }
                }

                for (i in (center - MixEditingDownloaderImprovementV2Exp.getConfig().leadingCount) until center) {
                    if (i >= 0) {
                        val asset = mixAssets.getOrNull(i)
                        if (asset != null) {
                            if (asset.isPreloaded || !asset.isEffectMaterial) {
                                // already preloaded or not an effect material, skip
                            } else {
                                preloadIfAllowed(asset, i)
                            }
                        }
                    }
                }
            }
            1 -> {
                for (i in (center - MixEditingDownloaderImprovementV2Exp.getConfig().leadingCount) until center) {
                    if (i >= 0) {
                        val asset = mixAssets.getOrNull(i)
                        if (asset != null) {
                            if (asset.isPreloaded || !asset.isEffectMaterial) {
                                // already preloaded or not an effect material, skip
                            } else {
                                preloadIfAllowed(asset, i)
                            }
                        }
                    }
                }
                for (i in (center + 1)..(center + MixEditingDownloaderImprovementV2Exp.getConfig().trailCount)) {
                    if (i >= 0) {
                        val asset = mixAssets.getOrNull(i)
                        if (asset != null) {
                            if (asset.isPreloaded || !asset.isEffectMaterial) {
                                // already preloaded or not an effect material, skip
                            } else {
                                preloadIfAllowed(asset, i)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With a positive preload limit, the enqueue is deferred into the lifecycle owner's scope;
     * otherwise it runs at once on the caller's thread.
     */
    fun preloadIfAllowed(asset: MixAssetItem, center: Int) {
        if (PreloadConfig.instance.preloadLimit.value > 0) {
            lifecycleOwner.lifecycleScope.launch {
                enqueueDownload(asset)
            }
            return
        }
        Logger.log(
            EffectLogModule.mixAsset,
            "PreloadTrace",
            "no limit, let's preload",
        )
        enqueueDownload(asset)
    }

    override fun cancelFarAway(mixAssets: List<MixAssetItem>, center: Int, currentAsset: MixAssetItem?) {
        // Distance is an asset's index in mixAssets minus center. Example: center 10 and threshold
        // 5 cancel index 4 (distance 6) but keep index 7. filter and map build a new list, so
        // removing items from pendingAssets inside forEach does not disturb the iteration.
        if (MixEditingPerformanceImproveExperiment.getConfig().enableCancellation) {
            pendingAssets
                .filter {
                    it.isEffectMaterial && it.asset?.asset_id != currentAsset?.id &&
                        abs(mixAssets.indexOf(it) - center) >= MixEditingPerformanceImproveExperiment.getConfig().farAwayThreshold
                }
                .map {
                    it to it.toAssetItem()
                }
                .forEach { (item, assetItem) ->
                    assetItem?.let {
                        Logger.log(
                            EffectLogModule.mixAsset,
                            "MixAssetDownloader",
                            "scrollingOnCenterOf center=$center, cancel Asset(${assetItem.originalAsset.title}, ${assetItem.originalAsset.asset_id})",
                        )
                        val assetStrategy = downloader.getPageState().assetStrategy.value as AssetDownloadStrategy
                        assetStrategy.cancel(assetItem)
                        // Dropped from pendingAssets so a later preload can queue it again.
                        pendingAssets.remove(item)
                    }
                }
        }
    }
}
