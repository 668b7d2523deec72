/*
 * Holds the process-wide cache of gift asset models and routes asset work into request chains.
 * That work covers lookups, message-triggered loads, panel preloads, cleanup of unused assets and
 * fetching missing models from the server. A setting chooses whether lookups use the id-keyed map
 * or a linear scan of assetsList, and each method below repeats that choice. The init wiring runs
 * once, on first access to the object.
 */
package app.ui

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta
import com.bytedance.android.livesdk.gift.base.platform.core.assets.AssetsApi
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftAssetCacheHashMapOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceManagerSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import app.lambda.AssetsFetchSuccessConsumer

internal object GiftAssetCache {
    val resourceSettingLazy = LazyFactory.createLazy { GiftResourceSetting.getInstance() }
    val dispatcherLazy = LazyFactory.createLazy { GiftQueueDispatcher.getInstance() }

    /**
     * Consulted instead of assetsList when GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt is
     * on; as a ConcurrentHashMap it rejects null keys and values.
     */
    val assetsById: MutableMap<Long, AssetsModel>
    var assetsList: MutableList<AssetsModel>
    val staticAssets: MutableList<AssetsModel> = ArrayList()
    /**
     * Handed to every ResultCallback72 this object creates, so all of them see the same pending
     * entries.
     */
    val pendingRequests: HashMap<String, PendingRequests> = HashMap()
    /**
     * Created only when LiveGiftAssetCacheHashMapOptSetting is enabled at first access; otherwise
     * it stays null, since the property is a val.
     */
    val assetsByIdOpt: MutableMap<Long, AssetsModel>?

    init {
        assetsById = ConcurrentHashMap()
        val enable = LiveGiftAssetCacheHashMapOptSetting.isEnable()

        assetsList = mutableListOf()
        assetsByIdOpt = if (enable) ConcurrentHashMap() else null

        // Any exception from initializing the resource manager is swallowed, so the cache still
        // finishes initializing.
        try {
            ServiceLocator26.getService(IGiftService::class.java).initGiftResourceManager(DisplayUtils3.getHostContext())
        } catch (ignored: Exception) {
        }

        val manager = GiftResourceManager.getInstance()
        val listener = GiftAssetDataListener()
        val listeners = manager.getListeners()
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        // Lifecycle callbacks can only be registered on the Application, so the host context is
        // unwrapped first; nothing is registered if the result is another kind of context or null.
        val context = DisplayUtils3.getHostContext()?.let { ViewUtils5.unwrapContext(it) }
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(GiftActivityLifecycleCallback())
        }
    }

    /**
     * Bundles the arguments into a GiftAssetRequest and returns whatever task ApiCall2.submit
     * produces for it; the defaults make a non-prefetch request with no callback.
     */
    fun requestTask(
        id: Long,
        priority: Int,
        map: Map<*, *>?,
        callback: GiftRequestCallback? = null,
        prefetch: Boolean = false,
        counter: AtomicInteger? = null,
        useType: Int? = null
    ): AssetTask {
        val params = GiftAssetRequest(priority, id, callback, null, useType, map, counter, prefetch)
        return ApiCall2.submit(params)
    }

    /**
     * Does nothing if the delete-unused setting is off or the preload chain is null. Otherwise it
     * starts that chain with a stage carrying the current elapsed-realtime stamp and the key.
     */
    fun deleteUnused(referenceKey: String) {
        if (LiveGiftResourceManagerSettings.enableDeleteUnused()) {
            val callback = ResultCallback72(pendingRequests)
            callback.useType = GiftUseType.DELETE_UNUSED
            val preloadStage = GiftChainFactory.getPreloadChain()
            val startTime = SystemClock.elapsedRealtime()
            preloadStage?.handle(TimedReportStage(startTime, referenceKey), callback)
        }
    }

    fun requestMessageUse(
        id: Long,
        callback: GiftRequestCallback?,
        priority: Int,
        map: Map<*, *>?,
        listener: GiftAssetData?,
        useType: Int?
    ) {
        val assetModel = GiftLookup.findModel(id)
        val assetId = assetModel?.id ?: 0L
        val resultCallback = ResultCallback72(pendingRequests)
        resultCallback.priority = priority
        resultCallback.assetId = assetId
        resultCallback.useType = GiftUseType.MESSAGE_USE
        resultCallback.counter = useType
        resultCallback.callback = callback
        resultCallback.map = map
        resultCallback.assetData = listener
        val giftStage = GiftChainFactory.getGiftChain()
        giftStage?.handle(null, resultCallback)
    }

    /**
     * With the cache option on this is a map lookup; otherwise it scans assetsList and returns the
     * first model with the id, or null.
     */
    fun findAsset(id: Long): AssetsModel? {
        if (GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
            return assetsById[id]
        }
        return assetsList.find { it.id == id }
    }

    fun getDispatcher(): GiftQueueDispatcher = dispatcherLazy.value

    fun findFaceMeta(id: Long, resourceType: Int?): FaceRecognitionMeta? {
        var asset: AssetsModel? = null
        if (!GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
            val iterator = assetsList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.id == id) {
                    asset = item
                    break
                }
            }
        } else {
            asset = assetsById[id]
        }

        if (asset == null) {
            return null
        }
        // Returns the face meta of the first distribution strategy whose resourceType matches,
        // even if that meta is null. The archive meta is used only when no strategy matches or no
        // type is given.
        if (resourceType != null) {
            for (strategy in asset.distributionStrategy) {
                if (strategy.resourceType == resourceType) {
                    return strategy.assetBase?.faceMeta
                }
            }
            return asset.faceRecognitionArchiveMeta
        }
        return asset.faceRecognitionArchiveMeta
    }

    /**
     * A missing asset is still passed to createRequest as null. An empty string comes back
     * whenever that call yields no data; otherwise the result is the data encoded by the resource
     * manager's serializer.
     */
    fun getAssetJson(id: Long, resourceType: Int?): String {
        val asset = findAsset(id)
        val data = getDispatcher().createRequest(asset, 0, resourceType)
        if (data == null) {
            return ""
        }
        val serializer = GiftResourceManager.getInstance().getSerializer()
        return serializer.getEncoder().encode(data)
    }

    fun preloadDisplayedGifts() {
        val preloadStage = GiftChainFactory.getGiftChain()
        val pages = GiftManager.inst().giftPageList
        val effectIds = ArrayList<Long>()

        val gifts = ArrayList<AssetsModel>()
        // Collects the primary effect id of every panel-displayed gift whose id is nonzero, plus
        // its color variants' ids; color ids of a gift whose primary id is 0 are skipped.
        for (page in pages) {
            val giftList = page?.gifts ?: emptyList<Gift>()
            for (gift in giftList) {
                if (gift.isDisplayedOnPanel) {
                    val effectId = gift.primaryEffectId
                    if (effectId != 0L) {
                        effectIds.add(effectId)
                        gift.colorInfos?.forEach { colorInfo ->
                            val colorEffectId = colorInfo.colorEffectId
                            if (colorEffectId != null) {
                                effectIds.add(colorEffectId)
                            }
                        }
                    }
                }
            }
        }

        if (GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
            for (entry in assetsById.entries) {
                if (effectIds.contains(entry.value.id)) {
                    gifts.add(entry.value)
                }
            }
        } else {
            for (model in assetsList) {
                if (effectIds.contains(model.id)) {
                    gifts.add(model)
                }
            }
        }

        // Each matching model becomes its own PRE_DOWNLOAD request at priority 2 with no result
        // stage; if the gift chain is null, nothing is queued.
        for (model in gifts) {
            val callback = ResultCallback72(pendingRequests)
            callback.priority = 2
            callback.useType = GiftUseType.PRE_DOWNLOAD
            callback.assetId = model.id
            preloadStage?.handle(null, callback)
        }
    }

    fun fetchAssetsFromServer(
        roomId: Int,
        receivedAt: Long?,
        forceRefresh: Boolean,
        collection: Collection<*>?,
        downloadListener: AssetDownloadListener?
    ): Disposable8? {
        val unresolvedIds = ValueBox<List<Long>>()

        // Under the cache option an id counts as missing when it is nonzero and absent from
        // assetsById; otherwise it counts as missing when it is nonzero and not in
        // GiftIdList.giftIds. Every element must be a Number, or the cast throws.
        if (GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
            val missing = ArrayList<Long>()
            collection?.forEach { rawId ->
                val id = (rawId as Number).toLong()
                if (id != 0L && assetsById[id] == null) {
                    missing.add(id)
                }
            }
            unresolvedIds.setValue(missing)
        } else {
            val missing = ArrayList<Long>()
            collection?.forEach { rawId ->
                val id = (rawId as Number).toLong()
                if (!GiftIdList.giftIds.contains(id) && id != 0L) {
                    missing.add(id)
                }
            }
            unresolvedIds.setValue(missing)
        }

        val resolvedIds = unresolvedIds.getValue()
        // Under the cache option, an empty missing list means success right away, even when
        // forceRefresh is set.
        if (resolvedIds.isEmpty() && GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
            downloadListener?.onSuccess()
            return null
        }

        // Duplicates are removed and the ids sorted, and the box now holds this list for both
        // result handlers.
        val uniqueIds = java.util.ArrayList<Long>(ListUtils17.toSet(resolvedIds))
        ListSorter2.sort(uniqueIds)
        unresolvedIds.setValue(uniqueIds)

        // Without forceRefresh an empty list ends here; with forceRefresh, the request still goes
        // out with no id parameter.
        if (!forceRefresh && uniqueIds.isEmpty()) {
            downloadListener?.onSuccess()
            return null
        }

        val validIds = ArrayList<Long>()
        if (!uniqueIds.isEmpty()) {
            for (id in uniqueIds) {
                if (GiftEffectValidator.validate(id.toLong())) {
                    validIds.add(id)
                }
            }
        }

        val startTime = System.currentTimeMillis()
        val preloadEnabled = resourceSettingLazy.value.isPreloadEnabled()
        val assetsApi = ServiceLocator12.resolve(AssetsApi::class.java)
        val hosts = TextUtils.join(",", resourceSettingLazy.value.getAssetHosts())
        // The id list is sent as Gson JSON with its brackets removed, so ids 17, 3, 17 become
        // "3,17". Hosts are likewise joined with commas, and the preload flag is sent as 1 or 0.
        return assetsApi.getAssetsPost(
            roomId,
            receivedAt,
            if (preloadEnabled) 1 else 0,
            hosts,
            if (!uniqueIds.isEmpty()) GsonProtectorUtils.toJson(GsonHolder.gson, uniqueIds).removePrefix("[").removeSuffix("]") else null,
            ServiceLocator26.getService(IGiftService::class.java).getESVersion(),
            false,
            null,
            null,
            null
        ).subscribeOn(MainScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                AssetsFetchSuccessConsumer(roomId, startTime, downloadListener, unresolvedIds, 1),
                GiftAssetFailureHandler(roomId, startTime, downloadListener, unresolvedIds)
            )
    }
}
