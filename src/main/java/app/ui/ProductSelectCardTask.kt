/*
 * Runnable that scans a shared list of similar videos for type 7 cards. It parses each card's
 * configuration into the per-aid cache, refreshes the shared tracking parameters and requests
 * content cards. Their dispatch is handled together with the item and onCompletion. run swallows
 * throwables that IoUtils reports as handled and rethrows the rest.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.Ref

class ProductSelectCardTask(
    private val targetAwemeId: String?,
    private val onCompletion: Function1<Any?, Unit>?,
    private val similarVideos: Ref.ObjectRef<MutableList<Aweme?>>
) : Runnable {

    fun requestCardData() {
        // 1. 查找所有 Type 7 卡片
        // 场景 1: targetAwemeId 非空且与列表首个视频的 requestId 相同时，
        //   只扫描列表开头 requestId 与之相同的连续视频，遇到不同的 requestId 立即停止
        // 场景 2: 否则全量扫描所有视频
        val isTargetMode = !targetAwemeId.isNullOrBlank() && targetAwemeId == similarVideos.element.firstOrNull()?.requestId
        val targets = mutableListOf<Aweme>()

        // toList scans a snapshot, so changes to the shared list during the loop don't affect it.
        for (v in similarVideos.element.toList()) {
            // In target mode the first video always matches, so the scan ends at the first entry
            // with a different requestId, including a null entry.
            if (isTargetMode && v?.requestId != targetAwemeId) break

            if (v != null && v.cardInsertInfo?.cardType == 7) {
                targets.add(v)
            }
        }

        if (targets.isEmpty()) return

        for (item in targets) {
            // The cache entry is created before parsing, so it exists even when parsing returns
            // null and the item is skipped.
            val cardConfig = AwemeConfigCache.getOrCreate(item)

            // 2. 解析卡片配置数据
            val parsedData = CardConfigParser.parse(item)
            if (parsedData == null) continue
            cardConfig.cardConfigData = parsedData

            val config = parsedData.cardConfig
            val parsedDaInfo = config?.daInfo?.let { JsonMapHelper.toHashMap(it) }
            if (parsedDaInfo != null) {
                // The shared params are replaced only when daInfo converts to a map; otherwise
                // earlier values stay and request_count is added on top.
                ProductCardTracker.commonParams.clear()
                ProductCardTracker.commonParams.putAll(parsedDaInfo)
            }
            ProductCardTracker.commonParams.put(
                "request_count",
                ProductCardFrequency.getKeva().getInt("request_count_number", 0).toString()
            )
            // Without a cardConfig the parsed data is cached but no request is made.
            if (config != null) {
                // Any exception while rewriting extraInfo makes it null instead of skipping the
                // request.
                val extraInfo = try {
                    config.extraInfo?.let {
                        val extraInfoMap = JsonMapHelper.toHashMap(it)
                        extraInfoMap?.apply {
                            put("fyp_card_show_count", ProductCardFrequency.countCardShows(1).toString())
                        }?.let { map -> JsonMapHelper.toJson(map) }
                    }
                } catch (e: Exception) {
                    null
                }

                // 3. 请求内容卡片数据
                CardExposureReporter.requestFypContentCards(
                    cardType = config.cardType,
                    productIds = config.productIds,
                    productRecType = config.productRecType,
                    creatorLimits = config.creatorLimits,
                    creatorType = config.creatorType,
                    extraInfo = extraInfo,
                    allowedItems = config.items,
                    onDispatch = {
                        // 4. 处理请求回调
                        handleFypCardRequestWithPrefetch(item, parsedData, onCompletion, it)
                    }
                )
            }
        }
    }

    override fun run() {
        try {
            requestCardData()
        } catch (t: Throwable) {
            if (!IoUtils.isHandled(t)) throw t
        }
    }
}
