/*
 * Loads gift effect assets, either the single `model` or the `assets` list, and hands local file
 * paths to `onReady`; if the files are not available locally, it starts a download instead.
 * `LiveGiftMultiplePlayerSetting.isEnableBatchResourcesDownload()` chooses between batch and
 * single data in `resolvePath` and `checkReady`, and it gates `loadMultiple` entirely. The `ready`
 * field caches the local-existence answer; a local hit calls `setReady(true)`, so later loads take
 * the early return. Download monitors get their ready state and `prepare` before any fetch, while
 * the download callbacks receive this loader, the monitors and both handlers.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiplePlayerSetting
import java.util.concurrent.ConcurrentHashMap

/**
 * 礼物资源加载器：
 * 1. 负责单个 / 多个礼物资源的统一加载与缓存判断；
 * 2. 输出下载结果路径。
 */
class GiftResourceLoader(
    val host: GiftEffectMessage,
    val info: GiftEffectInfo2?,
    val resourceType: Int,
    val model: AssetsModel,
    val assets: List<AssetsModel>
) : ResourceLoader {

    var cachedPath: String? = null
    /**
     * A null value means the check has not been made yet. Once the value is set, `checkReady`
     * returns it without asking `isAssetsExist` again.
     */
    var ready: Boolean? = null
    val paths = mutableListOf<String>() // 多个礼物资源对应的下载结果路径

    override fun loadSingle(onReady: (Any) -> Unit, onError: (Throwable) -> Unit) {
        // 下载资源数据前，会先判断本地是否已存在该资源，如果有就会直接从本地拿到资源
        if (ready == true) {
            // 命中直接读本地资源 path
            val path = resolvePath().orEmpty()
            LiveUtils.touchFile(path)
            onReady(path)
            return
        }
        val monitor = AssetDownloadMonitor(
            model = model,
            preload = info?.preloadFlag == true,
            receiver = info?.isReceiver == true,
            sourceName = info?.sourceName,
            sourceId = info?.sourceId,
            originParams = info?.extraParams
        )
        // This is true only when `giftCountLimit` is 0 or absent and
        // `LiveUtils.isNotSuccess(host)` holds; a limit of 5 gives false.
        val useCache = canUseCache()
        val readyState = checkReady()
        val assetName = model.id
        // 资源已齐备直接返回
        if (readyState) {
            val path = resolvePath().orEmpty()
            // Even when the asset is reported ready, an empty path falls through to the download
            // branch below.
            if (path.isNotEmpty()) {
                // When caching is off, the monitor runs a full `prepare`-then-`complete` cycle
                // that reports success with no download. When caching is on, the monitor is left
                // untouched on a hit.
                if (!useCache) {
                    monitor.ready = readyState
                    monitor.prepare(useCache = false)
                    monitor.complete(success = true, exception = null, downgraded = false)
                }
                setReady(true)
                LiveUtils.touchFile(path)
                onReady(path)
                return
            }
        }
        // 本地没有就需要下载
        monitor.ready = readyState
        monitor.prepare(useCache = useCache)
        // 监听资源下载结果
        val doneCallback = ResourceDoneCallback(this, monitor, useCache, assetName, onReady, onError)
        // 构建请求参数
        val params = info?.extraParams?.let { LinkedHashMap(it) }
        info?.applyGiftContext(params)
        params?.put("is_receiver", if (info?.isReceiver == true) "1" else "0")
        // 下载资源
        GiftPlayerInitializer.initialize().fetchAssets(
            assetName = assetName,
            callback = doneCallback,
            resType = resourceType,
            params = params ?: mutableMapOf()
        )
    }

    /**
     * When the batch setting is off, this method returns without calling `onReady` or `onError`.
     */
    override fun loadMultiple(onReady: (Any) -> Unit, onError: (Throwable) -> Unit) {
        // 仅在开启批量资源下载时处理
        if (LiveGiftMultiplePlayerSetting.isEnableBatchResourcesDownload()) {
            if (ready == true) {
                // 多个礼物中包含多个礼物资源的数据都已存在于本地
                paths.forEach { LiveUtils.touchFile(it) }
                onReady(paths)
                return
            }
            // Monitors are keyed by asset id, so if two assets share an id, only the monitor of
            // the later one is kept.
            val monitors = ConcurrentHashMap<Long, AssetDownloadMonitor>().apply {
                assets.forEach { asset ->
                    put(
                        asset.id,
                        AssetDownloadMonitor(
                            model = asset,
                            preload = info?.preloadFlag == true,
                            receiver = info?.isReceiver == true,
                            sourceName = info?.sourceName,
                            sourceId = info?.sourceId,
                            originParams = info?.extraParams
                        )
                    )
                }
            }
            val useCache = canUseCache()
            val readyState = checkReady()
            val names = assets.map { it.id }
            if (readyState) {
                // `paths` is reused only when its size matches `assets`. With 3 assets and 2
                // cached paths, the list is cleared and rebuilt. Assets whose path has no text are
                // skipped, so `localPaths` can be shorter than `assets`.
                val localPaths = if (paths.isNotEmpty() && paths.size == assets.size) {
                    // 直接复用队列
                    paths
                } else {
                    // 重新初始化队列
                    paths.clear()
                    assets.forEach { asset ->
                        val path = GiftPlayerInitializer.initialize().getAssetsResPath(asset.id)
                        if (path.hasText()) paths.add(path)
                    }
                    paths
                }
                // An empty `localPaths`, for example when `assets` is empty (`all` on an empty
                // list is true), falls through to the download.
                if (localPaths.isNotEmpty()) {
                    if (!useCache) {
                        monitors.values.forEach { item ->
                            item.ready = readyState
                            item.prepare(useCache = false)
                            item.complete(success = true, exception = null, downgraded = false)
                        }
                    }
                    setReady(true)
                    localPaths.forEach { LiveUtils.touchFile(it) }
                    onReady(localPaths)
                    return
                }
            }
            monitors.values.forEach { item ->
                item.ready = readyState
                item.prepare(useCache = useCache)
            }
            // This map is shared by every per-asset `ResourceStateCallback` and the batch
            // `BizResourceFetchCallback`, so a concurrent map is used.
            val resultPaths = ConcurrentHashMap<Long, String>()
            val callbacks = LinkedHashMap<Long, ResourceStateCallback>().apply {
                assets.forEach { asset -> put(asset.id, ResourceStateCallback(resultPaths, monitors, useCache)) }
            }
            val doneCallback = BizResourceFetchCallback(this, monitors, names, onReady, useCache, resultPaths, onError)
            val params = info?.extraParams?.let { LinkedHashMap(it) }
            info?.applyGiftContext(params)
            params?.put("is_receiver", if (info?.isReceiver == true) "1" else "0")
            // 批量下载使用默认参数
            GiftPlayerInitializer.initialize().fetchAssetsBatch(
                assets = callbacks,
                callback = doneCallback,
                resType = 0,
                params = DefaultRequestParams.get()
            )
        }
    }

    fun resolvePath(): String? {
        return if (LiveGiftMultiplePlayerSetting.isEnableBatchResourcesDownload()) {
            // Batch mode prefers the first entry of `paths`, then the first asset's stored path,
            // and returns null when both lists are empty.
            paths.getOrNull(0) ?: assets.getOrNull(0)?.let {
                GiftPlayerInitializer.initialize().getAssetsResPath(it.id)
            }
        } else {
            // Single mode prefers `cachedPath` over asking the initializer for `model`'s path.
            cachedPath ?: GiftPlayerInitializer.initialize().getAssetsResPath(model.id)
        }
    }

    private fun canUseCache(): Boolean {
        return (info?.giftCountLimit ?: 0) == 0 && LiveUtils.isNotSuccess(host)
    }

    fun checkReady(): Boolean {
        return if (LiveGiftMultiplePlayerSetting.isEnableBatchResourcesDownload()) {
            ready ?: run { assets.all { GiftPlayerInitializer.initialize().isAssetsExist(it.id) } }
        } else {
            ready ?: GiftPlayerInitializer.initialize().isAssetsExist(model.id)
        }
    }

    fun setReady(value: Boolean) {
        ready = value
    }
}
