/*
 * Holds process-wide dynamic request parameters for the mall feed. It keeps feed exposure caches
 * per merge group, one operation-slot exposure cache, two clicked-item caches and a product-page
 * visit sequence. The update and record methods, plus the click listener, write these caches, and
 * getParams reads them back as one map keyed by ALL_EXPOSURE_KEYS. Feed exposure is stored under
 * "key.mergeId", so a read only sees exposure written for the same merge id.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object MallExposureParams {

    /**
     * 曝光参数最大条数
     */
    const val MAX_SIZE_200 = 200

    /**
     * 点击参数最大条数
     */
    const val MAX_SIZE_100 = 100

    /**
     * 全部动态参数 key
     */
    val ALL_EXPOSURE_KEYS = listOf(
        "clicked_item_list",
        "clicked_item_list_v2",
        "click_pdp_seq_item_info_list",
        "exposure_item_list",
        "exposure_item_list_v2"
    )
    /**
     * Used for every action except LOAD_MORE, so the exposure lists are left out of buildParams in
     * that case.
     */
    val CLICK_KEYS = listOf(
        "clicked_item_list",
        "clicked_item_list_v2",
        "click_pdp_seq_item_info_list",
    )

    //运营(运营配置)的曝光数据
    private val operationCache = ParamCache<Map<String, Any?>>()
    /**
     * Set by updateOperationExposure to the key of the last version written. The operation cache
     * is added only to the exposure list with this key, and while the key is empty it is added to
     * neither.
     */
    private var exposureKey: String = ""

    //信息流的items信息
    private val cacheByKey = ConcurrentHashMap<String, ParamCache<Map<String, Any?>>>()

    val clickedListV1 = lazy {
        ParamCache<Map<String, Any?>>(maxSize = MAX_SIZE_100)
    }
    val clickedListV2 = lazy {
        ParamCache<Map<String, Any?>>(maxSize = MAX_SIZE_100)
    }
    /**
     * Visit sequence: recordProductEnter adds entries and recordProductExit rewrites stay_time on
     * an existing one.
     */
    private val pdpSeqCache = ParamCache<Map<String, Any?>>(
        maxSize = MAX_SIZE_100,
        mergePolicy = MERGE_BY_LAST_PRODUCT_ID
    )

    fun getParams(
        action: ChunkState,
        merge: String?
    ): Map<String, Any?> {
        val params = buildParams(
            merge,
            when (action) {
                ChunkState.LOAD_MORE -> ALL_EXPOSURE_KEYS
                else -> CLICK_KEYS
            }
        )
        // Example: for REFRESH, buildParams fills only the three click keys. associateWith then
        // adds both exposure keys as empty lists, so all five keys are always present.
        return ALL_EXPOSURE_KEYS.associateWith { key ->
            params[key] ?: emptyList<Map<String, Any?>>()
        }
    }

    /**
     * 获取动态参数值
     *
     * @param merge 当前合并组 ID
     * @param keys 指定最终返回哪些 key；传 empty 表示返回全部
     * @return 动态参数映射
     */
    private fun buildParams(merge: String?, keys: List<String>?): Map<String, Any?> {
        // A null or empty keys means all keys; unknown keys are dropped.
        val valueKeys = if (keys.isNullOrEmpty()) ALL_EXPOSURE_KEYS else keys.filter { it in ALL_EXPOSURE_KEYS }
        val paramMap = LinkedHashMap<String, Any?>()

        valueKeys.forEach { key ->
            paramMap[key] = when {
                key.startsWith("exposure_item_list") -> {
                    // A null merge yields an empty list, even though writes with a null mergeId
                    // are stored under ".0".
                    merge?.let {
                        val cache = cacheByKey["$key.$merge"]
                        val exposureCache = cache?.list ?: emptyList()
                        // This is true only when key equals exposureKey. Example: after
                        // updateOperationExposure(V2, …), operation items join only the v2 list.
                        val exposureKeyFlag = (key == "exposure_item_list" && exposureKey == "exposure_item_list")
                                || (key == "exposure_item_list_v2" && exposureKey == "exposure_item_list_v2")
                        //exposureCache是信息流每个item/tab对应的曝光数据，存放在以特定key(key+merge)的cacheByKey里
                        //operationCache是运营位的曝光数据，存放在operationCache里
                        val exposureList = exposureCache + (
                            if (exposureKeyFlag) operationCache.list else emptyList()
                        )
                        // Example: 150 feed items plus 80 operation items give 230, and drop(30)
                        // keeps the last 200. The oldest feed entries are cut first, while the
                        // operation entries at the end survive.
                        PaymentLogger.d("MMKDynamicParams exposureList=${exposureList.size}")
                        // 只保留最后 MAX_SIZE_200 条
                        if (exposureList.size > MAX_SIZE_200) exposureList.drop(exposureList.size - MAX_SIZE_200) else exposureList
                    } ?: emptyList<Map<String, Any?>>() as List<Any?>
                }

                key == "clicked_item_list" -> clickedListV1.value.list
                key == "clicked_item_list_v2" -> clickedListV2.value.list
                // toList returns a new list rather than the cache's own list object.
                key == "click_pdp_seq_item_info_list" -> pdpSeqCache.list.toList()
                else -> emptyList<Any>()
            }
        }

        PaymentLogger.d("MMKDynamicParams getDynamicParams=${paramMap.toJson()}")
        return paramMap
    }

    /**
     * 记录商品页面退出事件，更新停留时间
     */
    fun recordProductExit(duration: Long?, productId: String?) {
        // Does nothing unless the exposure flag is enabled or when productId is null.
        if (MallConfig.instance.exposureFlag.value == MallConfig.ENABLED_VALUE) {
            if (productId == null) {
                return
            }
            val pdpSeqList = pdpSeqCache.dataList.toList()
            // lastOrNull picks the most recent entry for this product, so on repeat visits only
            // the latest entry gets the stay time.
            val exitedProduct = pdpSeqList.lastOrNull {
                it["product_id"] == productId
            } // 定位最后一个匹配的商品

            if (exitedProduct != null) {
                duration?.let {
                    // The copy keeps every existing field and only overwrites stay_time.
                    val updated = LinkedHashMap(exitedProduct).apply { this["stay_time"] = duration }
                    pdpSeqCache.write(updated, CacheWriteMode.REPLACE_IN_PLACE) // 只更新该商品的停留时间
                }
            } else {
                // 如果没有找到 productId，则先添加商品 ID，再记录停留时间
                recordProductEnter(duration, productId, null)
            }
        }
    }

    /**
     * 更新运营位（运营配置）曝光数据
     */
    fun updateOperationExposure(itemListVersion: ApiVersion, exposureItems: List<Map<String, Any?>>) {
        // An empty list returns before exposureKey changes.
        if (exposureItems.isEmpty()) return
        // There is a single operation cache for both versions, so switching version moves all
        // items collected so far under the new key.
        exposureKey = if (itemListVersion == ApiVersion.V1) "exposure_item_list" else "exposure_item_list_v2"
        operationCache.appendAll(exposureItems)
        PaymentLogger.d("MMKDynamicParams updateOperationExposure key=$exposureKey, value=$operationCache")
    }

    /**
     * 记录商品进入页面的事件，将数据写入进入页面并注册进入时间
     */
    fun recordProductEnter(duration: Long?, productId: String?, mergeId: String?) {
        if (MallConfig.instance.exposureFlag.value == MallConfig.ENABLED_VALUE) {
            if (productId == null) {
                return
            }
            // stay_time and enter_from_merge are added only when non-null; timestamp is the time
            // of entry.
            val productEnterInfo = mutableMapOf<String, Any?>().apply {
                this["product_id"] = productId
                this["timestamp"] = System.currentTimeMillis()
                duration?.let { this["stay_time"] = it }
                mergeId?.let { this["enter_from_merge"] = it }
            }
            pdpSeqCache.write(productEnterInfo.toMap(), CacheWriteMode.ADD_NEW)
        }
    }

    /**
     * 更新商品曝光信息流数据，只更新信息流普通item或tab的曝光数据
     */
    fun updateExposure(action: ChunkState, mergeId: String?, items: List<LynxItemVo>?) {
        // A null items list is a no-op. Two passes collect the V1 and V2 exposure of each item
        // separately, skipping null lists.
        items?.run {
            val exposureItemList = mutableListOf<Any?>()
            for (item in this) {
                exposureItemList.addAll(item.itemState.exposureItems ?: emptyList())
            }
            updateFeedTabsExposure(action, ApiVersion.V1, mergeId, exposureItemList)

            val exposureItemListV2 = mutableListOf<Any?>()
            for (item in this) {
                exposureItemListV2.addAll(item.itemState.exposureItemsV2 ?: emptyList())
            }
            updateFeedTabsExposure(action, ApiVersion.V2, mergeId, exposureItemListV2)
        }
    }

    /**
     * 更新信息流 Tab 曝光数据
     *
     * @param itemListVersion 版本类型
     * @param mergeId 当前合并组 ID
     * @param exposureItems 曝光数据
     */
    private fun updateFeedTabsExposure(
        action: ChunkState,
        itemListVersion: ApiVersion,
        mergeId: String?,
        exposureItems: List<Any?>
    ) {
        // An empty list returns early, so a REFRESH with no exposure leaves the old cache in
        // place.
        if (exposureItems.isEmpty()) return
        val key = when (itemListVersion) {
            // A null mergeId maps to "0", for example "exposure_item_list.0".
            ApiVersion.V1 -> "exposure_item_list" + "." + (mergeId ?: "0")
            ApiVersion.V2 -> "exposure_item_list_v2" + "." + (mergeId ?: "0")
        }
        // REFRESH replaces the cache, discarding earlier exposure for this key; other actions
        // append to the existing cache.
        if (cacheByKey[key] == null || action == ChunkState.REFRESH) {
            cacheByKey[key] =
                ParamCache<Map<String, Any?>>(maxSize = MAX_SIZE_200, mergePolicy = MERGE_BY_UNIQUE_FIELDS)
        }
        cacheByKey[key]?.run {
            appendAll(exposureItems)
        }
        PaymentLogger.d("MMKDynamicParams updateFeedTabsExposure key=$key, value=${cacheByKey[key]}")
    }
}
