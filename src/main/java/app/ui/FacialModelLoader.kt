/*
 * Prepares gift effect resources and face-recognition models before a sticker gift plays.
 * preloadGiftEffect and ensureEffectsReady check GiftLookup's asset cache and start a fetch or
 * preload only when something is absent. collectEffectIds gathers every effect ID a GiftMessage
 * can reference, and collectMissingEffectIds narrows that set to positive IDs with no cached
 * asset. loadFacialModel finishes at once when FaceModelRegistry reports the model loaded, and
 * otherwise hands a ModelFetchListener4 to FaceModelRegistry.downloadModels. loadEffects starts
 * one loadFacialModel call per effect, and every wrapped callback shares one AtomicInteger and the
 * job map.
 */
package app.ui

import app.lambda.GiftFetchRunnable

import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiplePlayerSetting
import com.bytedance.android.livesdk.model.message.GiftMessage

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.AwS553S0100000_26

/**
 * 在正式播放礼物贴纸之前，预加载礼物特效的人脸识别模型。
 * 用于提前保证播放时的资源已可用。
 */
object FacialModelLoader {

    /**
     * 预加载指定礼物对应的特效资源。
     */
    fun preloadGiftEffect(request: GiftPanelState3?) {
        // 1. 空值保护：如果请求本身为空，直接返回，避免空指针
        if (request == null) {
            return
        }

        // 2. 根据礼物ID从系统中查找对应的礼物对象
        val gift = GiftManager.inst().findGiftById(request.giftId)
            ?: return

        // 3. 仅处理 type 为 2 的礼物
        if (gift.type != 2) {
            return
        }

        // 4. 尝试从缓存中获取该礼物已下载好的资源
        val assetsModel = GiftLookup.getAsset(gift.primaryEffectId)
        // A cached AssetsModel means the effect is already present, so only a cache miss reaches
        // fetchAsset.
        if (assetsModel != null) {
            return
        }

        // Only the gift's primaryEffectId is requested here; other effects the gift may use are
        // not fetched by this method.
        GiftLookup.fetchAsset(gift.primaryEffectId, null, 11, emptyMap(), null)
    }

    const val DEFAULT_FLAG = 0
    /**
     * 加载指定 effectId 对应的“人脸资源模型”，并在完成后回调结果。
     *
     * 流程说明：
     * - 检查该 effectId 的模型是否已经加载；
     *   - 若已加载且 [runOnSuccess] 为 true，则执行后续任务（开关开启时放到协程中执行）；
     *   - 然后切回主线程回调 [onSuccess]；
     * - 若未加载，则尝试异步下载模型，并在下载完成后同样处理；
     * - 若整个过程中抛出异常，记录埋点并切回主线程回调 [onError]。
     */
    fun loadFacialModel(
        effectId: Long,
        integer: Int?,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit,
        runOnSuccess: Boolean,
    ) {
        // Only exceptions thrown while checking or starting the download are caught here; failures
        // the download reports later arrive through ModelFetchListener4.onFailure, which does not
        // log the error event.
        runCatching {
            // integer is passed through unchanged: loadEffects sends null for plain effect IDs and
            // the number from variantJobs for variant jobs.
            val loaded = FaceModelRegistry.isLoaded(effectId, integer)
            if (loaded) {
                if (runOnSuccess) {
                    // ModelFetchListener4.onSuccess runs the same GiftFetchRunnable step, so the
                    // follow-up runs on both the cached path and the downloaded path.
                    val cb = GiftFetchRunnable(effectId, integer, 8)
                    // With the fluency setting on, the follow-up runs as a zero-delay task on the
                    // background dispatcher of the app scope, so onSuccess may fire before it
                    // ends; otherwise it runs on the calling thread before onSuccess is posted.
                    if (GiftReceiveFlowFluencyOptSetting.enabled) {
                        CoroutineLauncher.launchTask(
                            ScopeProvider.appScope,
                            DispatcherProvider.background,
                            null,
                            DelayedRunTask(0L, cb, null),
                            2
                        )
                    } else {
                        cb.run()
                    }
                }
                // false reports that the model was already loaded; the download path in
                // ModelFetchListener4 reports true instead.
                AppThreadUtils.runOnMain { onSuccess(false) }
                return@runCatching
            }

            val downloadListener = ModelFetchListener4(effectId, integer, onSuccess, onError, runOnSuccess)
            // A null config gives an empty requirement list and null model names, and
            // downloadModels is still called with them.
            val config: FaceRecognitionMeta? = GiftPlayerInitializer.instance().getFaceModelConfig(effectId, integer)
            val models = config?.requirements ?: emptyList()
            FaceModelRegistry.downloadModels(models, config?.modelNames, downloadListener)
        }.onFailure { throwable ->
            val params = mutableMapOf<String, String>().apply {
                put("effect_id", effectId.toString())
                // A throwable without a message is logged with an empty error_msg.
                put("error_msg", throwable.message ?: "")
            }
            // The suffix depends on ComboEventReporter.isAnchor(); for a guest the event is
            // live_facial_algo_model_async_download_error_guest.
            val suffix = if (ComboEventReporter.isAnchor()) "_anchor" else "_guest"
            ErrorReporter17.logException("live_facial_algo_model_async_download_error$suffix", params, throwable, false)
            AppThreadUtils.runOnMain { onError(throwable) }
        }
    }

    /**
     * 批量加载多个特效的模型资源。
     *
     * 所有需要下载/加载的目标会被合并成一个 Map：
     *   effectId → flag
     * 然后逐个调用 [loadFacialModel]。
     */
    fun loadEffects(
        effectIds: Collection<Long>,
        variantJobs: Map<Long, Int?>,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // With nothing to load, onSuccess(false) runs synchronously on the caller's thread, not
        // posted to the main thread.
        if (effectIds.isEmpty() && variantJobs.isEmpty()) {
            onSuccess(false)
            return
        }

        // 使用有序 Map，保证加载顺序（LinkedHashMap 保持插入顺序）
        val jobs = linkedMapOf<Long, Int?>()
        // Plain IDs map to null, then putAll overrides any ID that also appears in variantJobs
        // while keeping its first position. Example: effectIds [5] and variantJobs {5: 2, 7: 2}
        // give jobs {5: 2, 7: 2}, so 5 loads once.
        for (id in effectIds) {
            jobs[id] = null
        }
        jobs.putAll(variantJobs)

        // 各回调共享的计数器
        val remaining = AtomicInteger(0)

        // Each job gets its own OspSubmitLambda pair built around the same counter and the full
        // jobs map. runOnSuccess is always true here, so each successful load also runs the
        // GiftFetchRunnable follow-up.
        for ((effectId, integer) in jobs) {
            loadFacialModel(
                effectId = effectId,
                integer = integer,
                onSuccess = OspSubmitLambda(remaining, jobs, onSuccess, 11),
                onError   = OspSubmitLambda(remaining, jobs, onError, 12),
                true
            )
        }
    }

    /**
     * 收集 GiftMessage 中涉及的所有可能需要下载的特效 ID。
     *
     * 包括：
     * - duration 对应的特效；
     * - gift 上的 crossScreen 特效；
     * - 颜色 gift 的 colorEffectId；
     * - 随机 gift 的多个 effectId；
     * - lynx 跨屏特效；
     * - 批量资源下载中的 assetBundle 列表；
     * - prefabBundle 指定的 prefab 特效。
     */
    fun collectEffectIds(message: GiftMessage, params: GiftSendParams): Set<Long> {
        // The LinkedHashSet drops duplicates across all the sources below and keeps first-seen
        // order.
        val ids = linkedSetOf<Long>()

        // 1. duration 对应的特效
        val duration = params.duration
        // params.duration is added as an effect ID; zero or negative values are skipped.
        if (duration > 0L) {
            ids.add(duration)
        }

        // 2. gift 上可能携带的 crossScreen 特效
        message.mGift?.crossScreenEffectInfo?.let { cross ->
            ids.addAll(cross.singleActionEffectIds.keys)
            // Only the keys of the three cross-screen maps are collected; their values are
            // ignored.
            ids.addAll(cross.actionEffectIds.keys)
            ids.addAll(cross.reactionEffectIds.keys)
        }

        // 3. 颜色类礼物的颜色特效 ID（colorEffectId）
        val gift = message.mGift
        val colorInfos = gift?.colorInfos
        // The colour and random sources exclude each other: a gift with a non-empty colorInfos
        // list adds only the resolved colour ID, and its random effect IDs are not read.
        if (gift != null && colorInfos != null && colorInfos.isNotEmpty()) {
            ids.add(
                AttrUtils.resolveColorEffectId(
                    message.mGift,
                    params.duration,
                    message.colorId
                )
            )
        }
        // 4. 随机类礼物可能具有多个 effectIds
        else {
            message.mGift?.let { randomGift ->
                if (randomGift.isRandomGift) {
                    val effectIds = randomGift.randomEffectInfo?.effectIds
                    if (!effectIds.isNullOrEmpty()) {
                        effectIds.forEach { ids.add(it) }
                    }
                }
            }
        }

        // 5. lynx cross-screen 效果 ID 列表
        val crossScreenIds = message.mGift?.lynxCrossScreenEffectInfo?.effectIds
            ?: emptyList()
        crossScreenIds.forEach { ids.add(it) }

        // 6. 批量资源包（assetBundle），在开启批量下载 feature 时收集
        if (LiveGiftMultiplePlayerSetting.isEnableBatchResourcesDownload) {
            // Bundle asset IDs are converted with toLong() and are added only when batch download
            // is enabled; the prefab IDs below are added regardless of that setting.
            message.assetBundle?.assets?.forEach { assets ->
                ids.add(assets.id.toLong())
            }
        }

        // 7. prefab bundle 中指定的 prefab 特效
        message.assetBundle?.prefabBundle?.prefabEffectIds?.let { effectIds ->
            ids.addAll(effectIds)
        }

        return ids
    }

    /**
     * 根据 GiftMessage 和发送参数，找出“当前还未下载好的特效 ID 集合”。
     *
     * 只有：
     * - effectId > 0；
     * - 且 GiftLookup.getAsset 返回 null（代表还没完成下载）
     * 的 ID 才会被收集。
     */
    fun collectMissingEffectIds(message: GiftMessage, params: GiftSendParams): Set<Long> {
        val ids = collectEffectIds(message, params)
        if (ids.isEmpty()) return emptySet()

        val result = linkedSetOf<Long>()
        for (id in ids) {
            // IDs of zero or below are dropped before the cache lookup. Example: {0, 12, 34}, with
            // only 34 cached, yields {12}.
            if (id > 0 && GiftLookup.getAsset(id) == null) {
                result.add(id)
            }
        }
        return result
    }

    /**
     * 确保指定的一批 effectIds 都已经准备就绪。
     *
     * 逻辑：
     * - 若集合为空，直接触发 [onReady]；
     * - 若存在任意一个 effect 尚未下载，则通过 [AssetPreloader] 发起预加载。
     */
    fun ensureEffectsReady(
        effectIds: Collection<Long>,
        onReady: () -> Unit,
        onError: () -> Unit,
    ) {
        if (effectIds.isEmpty()) {
            onReady()
            return
        }

        // any stops at the first ID with no cached asset.
        val missingExists = effectIds.any { id ->
            GiftLookup.getAsset(id) == null
        }

        if (missingExists) {
            // The whole collection goes to preloadEffects, including IDs that are already cached.
            val ready = ArrayList(effectIds)
            AssetPreloader.preloadEffects(
                ready,
                AwS553S0100000_26(onReady, 743),
                AwS553S0100000_26(onError, 744)
            )
        } else {
            // When every ID is cached, onReady runs synchronously and neither wrapper is built.
            onReady()
        }
    }
}
