/*
 * Reads local_service_pass_through_params from the BCM page chain returned by BtmSDK and copies
 * chosen values into report parameters held in a JSONObject, a ParamsBuilder or a mutable map. A
 * chain is either fetched live with up to 20 pages, or kept in ChainCache.chainStore by
 * storeBtmChain under a counter-based uuid. getChainByUuid looks that chain up, and
 * releaseStoredChain drops it, through the local_service_pass_through_uuid key of an event's JSON.
 * Pages are compared by toPageKey, which keeps the first two dot-separated segments of a btm. Most
 * lookups walk nodes in chain order, reading unitParams before pageParams, and keep the first
 * value found for a key. Several settings classes switch between older and newer lookup paths.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.localservice.passthrough.rules.BtmParamsRule
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughAbilityOptConfig
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughEnableCommonParamsConfig
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughKeyNeedMergedSettings
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassThroughStoreUUidConfig
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassthroughParamsBtmExp
import com.ss.android.ugc.aweme.localservice.passthrough.settings.LSPassthroughParamsBtmV2
import org.json.JSONObject

/**
 * BTM透参工具
 * 从 BCM 链路中读取 local_service_pass_through_params，并按规则写入上报参数。
 */
object BtmPassThroughUtil {

    /**
     * 按链路页面 PageKey 对链路节点分组，忽略 PageKey 为空的节点。
     */
    fun groupChainItemsByPageKey(bcmChain: BcmChainDebugInfo): LinkedHashMap<String, MutableList<PageNode>> {
        // LinkedHashMap keeps pages in the order they first appear, and each list keeps chain
        // order; e.g. nodes a.b.1, c.d.1, a.b.2 give {a.b: [a.b.1, a.b.2], c.d: [c.d.1]}.
        val result = LinkedHashMap<String, MutableList<PageNode>>()
        for (chainItem in bcmChain.chainItems) {
            val pageKey = toPageKey(chainItem.btm)
            if (!pageKey.isNullOrEmpty()) {
                result.getOrPut(pageKey) { ArrayList() }.add(chainItem)
            }
        }
        return result
    }

    /**
     * 仅向 map 类参数追加 btm 通用参数。
     */
    fun appendBtmCommonParamsToMaps(
        pageFinder: PageFinder?,
        mapParams: MutableMap<String, Any>? = null,
        anyMapParams: MutableMap<String, Any>? = null,
        scene: String? = null,
    ): String? {
        // Only the two maps are forwarded, so a btm already in mapParams is read before
        // anyMapParams, and new values land in whichever map putParamIfAbsent picks.
        return appendBtmCommonParams(pageFinder, mapParams = mapParams, anyMapParams = anyMapParams)
    }

    /**
     * 按页面配置向参数容器追加 btm 相关通用参数，返回对应的 btm 或 PageKey。
     */
    fun appendBtmCommonParams(
        pageFinder: PageFinder?,
        jsonParams: JSONObject? = null,
        paramsBuilder: ParamsBuilder? = null,
        mapParams: MutableMap<String, Any>? = null,
        anyMapParams: MutableMap<String, Any>? = null,
    ): String? {
        try {
            // With this setting off nothing is written and null is returned.
            if (LSPassThroughEnableCommonParamsConfig.enable()) {
                // 获取btm
                val targetBtm = when {
                    jsonParams != null -> jsonParams.optString("btm")
                    paramsBuilder != null -> paramsBuilder.getString("btm")
                    mapParams != null -> mapParams["btm"] as String?
                    anyMapParams != null -> anyMapParams["btm"] as String?
                    else -> null
                }
                // The btm is resolved in order: the value already in the container, then the page
                // info from pageFinder, then the first node of a live chain of up to 20 items.
                val actualBtm = if (!targetBtm.isNullOrEmpty()) {
                    targetBtm
                } else if (pageFinder != null) {
                    BtmSDK.getBtmPageInfoV2(pageFinder)?.btm
                } else {
                    ListProtector.get(BtmSDK.getBcmChainByBtmModel(BtmTokenRequest(), 20, false).chainItems, 0).btm
                }

                // A null btm, including when getBtmPageInfoV2 returns no page info, skips all
                // writing and returns null.
                if (actualBtm != null) {
                    // 命中实验且页面在透传列表中时补 btm；否则按页面配置决定是否补 btm
                    val pageType = PageType.BTM
                    val targetPageKey = toPageKey(actualBtm)
                    // On the experiment path btm is added for any page key listed in
                    // PassThroughDecider.passThroughKeys, and only when the container had no btm
                    // of its own.
                    if (LSPassthroughParamsBtmExp.hitExperiment() && PassThroughDecider.passThroughKeys.contains(targetPageKey)) {
                        if (targetBtm.isNullOrEmpty() && StringParser.isNotEmpty(actualBtm)) {
                            putParamIfAbsent("btm", actualBtm, jsonParams, paramsBuilder, mapParams, anyMapParams)
                        }
                    }
                    val pageInfo = PassThroughDecider.getPageInfo(targetPageKey, pageType)
                    if (pageInfo != null) {
                        // Off the experiment, the page's reportKeys decide instead; the two
                        // branches exclude each other on hitExperiment, so btm is put at most once
                        // per call.
                        if (!LSPassthroughParamsBtmExp.hitExperiment() && targetBtm.isNullOrEmpty() && StringParser.isNotEmpty(actualBtm) && pageInfo.reportKeys?.contains("btm").isTrue()
                        ) {
                            putParamIfAbsent("btm", actualBtm, jsonParams, paramsBuilder, mapParams, anyMapParams)
                        }
                        // 获取 reportParams 信息
                        if (pageFinder != null) {
                            // Report params need a pageFinder; a reportKey is copied only when its
                            // value is a String, because a missing or non-string value becomes
                            // null and putParamIfAbsent ignores null.
                            val reportParams = BtmSDK.createReportParams(actualBtm, pageFinder)
                            pageInfo.reportKeys?.forEach { key ->
                                val value: String? = reportParams[key] as? String
                                putParamIfAbsent(key, value, jsonParams, paramsBuilder, mapParams, anyMapParams)
                            }
                        }
                        // LSPassthroughParamsBtmV2 picks the return: off gives the full btm, on
                        // gives the page key; e.g. btm a.b.c.d returns a.b.c.d or a.b.
                        if (!LSPassthroughParamsBtmV2.enable()) {
                            return actualBtm
                        } else {
                            return targetPageKey
                        }
                    } else if (LSPassthroughParamsBtmV2.enable()) {
                        // Reached only when the page has no PassThroughDecider info; with V2 off
                        // the call falls through to null even though a btm was resolved.
                        return targetPageKey
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while reading containers or calling BtmSDK is logged and becomes a
            // null result; params written before the failure stay in place.
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("appendBTMCommonParamsInternal e:").append(e.message))
        }
        return null
    }

    /**
     * 写入参数：JSON 直接写入；其余容器仅在已有值为空时写入。
     */
    fun putParamIfAbsent(
        key: String,
        value: String?,
        jsonParams: JSONObject?,
        paramsBuilder: ParamsBuilder?,
        mapParams: MutableMap<String, Any>?,
        anyMapParams: MutableMap<String, Any>?,
    ) {
        // A null value neither creates nor overwrites anything, so callers can pass lookups that
        // may miss straight in.
        if (value == null) return
        // A JSON target is written unconditionally and exclusively: the builder and maps are then
        // ignored even when given.
        if (jsonParams != null) {
            jsonParams.putField(key, value)
        } else {
            if (paramsBuilder != null) {
                // When the builder already holds a non-empty value the method does not return, so
                // the value can still land in mapParams or anyMapParams.
                val existed = paramsBuilder.getString(key)
                if (existed.isNullOrEmpty()) {
                    paramsBuilder.putString(key, value)
                    return
                }
            }
            // A map is written whenever it is present, including a map with no entries.
            if (mapParams != null) {
                // An existing value under key must be text or null, since it is cast to
                // CharSequence.
                val existed = mapParams[key] as CharSequence?
                if (existed.isNullOrEmpty()) {
                    mapParams[key] = value
                    // Only the first map that accepts the value is written; anyMapParams is
                    // reached only when mapParams is null or already holds a non-empty value.
                    return
                }
            }
            if (anyMapParams != null) {
                val existed = anyMapParams[key] as CharSequence?
                if (existed.isNullOrEmpty()) {
                    anyMapParams[key] = value
                    return
                }
            }
        }
    }

    /**
     * 存储指定 BTM 的链路信息到缓存，返回 uuid。
     */
    fun storeBtmChain(pageFinder: PageFinder?): String {
        // The token carries pageFinder when one is given; otherwise it is sent without one.
        val token = BtmTokenRequest().apply {
            this.key = ""
            if (pageFinder != null) {
                this.pageFinder = pageFinder
            }
        }
        // 获取指定 BTM 最大链路 20 个页面
        val maxChainItemCount = 20
        val bcmChainInfo = BtmSDK.getBcmChainByBtmModel(token, maxChainItemCount, false)
        // The counter advances on every call, so each call returns a distinct uuid even when the
        // chain is not stored; getChainByUuid then misses and falls back to the live chain.
        val uuid = ChainCache.uuidCounter.getAndIncrement().toString()
        // Both gates must pass for the chain to be kept, and a stored entry stays in chainStore
        // until releaseStoredChain removes it.
        if (LSPassThroughStoreUUidConfig.shouldStoreMap() && PassThroughGate.isEnabled()) {
            ChainCache.chainStore[uuid] = bcmChainInfo
        }
        return uuid
    }

    /**
     * 将 BTM 转换为 PageKey 格式
     * PageKey格式：从BTM中截取前2段作为页面标识
     */
    fun toPageKey(btm: String?): String? {
        // Splits on dots and keeps at most two segments; e.g. a1.b2.c3.d4 gives a1.b2, a
        // one-segment btm comes back as it is, and null gives null.
        return btm?.split(".")?.take(2)?.joinToString(".")
    }

    /**
     * 提取透传字段（order_attribute）。
     * 返回 Map<key=btm, value=原始部分>。
     */
    fun collectOrderAttributes(bcmChain: BcmChainDebugInfo): Map<String, Any> {
        // Keys are node btms, and a node's pageParams is read after its unitParams, so a later
        // container or node with the same btm overwrites an earlier value; nodes without btm share
        // one key.
        val orderAttributes = mutableMapOf<String, Any>()
        for (chainItem in bcmChain.chainItems) {
            val paramsList = listOf(chainItem.pageParams?.unitParams, chainItem.pageParams?.pageParams)
            for (params in paramsList) {
                if (params != null) {
                    val passThrough = params.opt("local_service_pass_through_params") ?: continue
                    val passThroughParamJson = parseToJsonObject(passThrough)
                    // Checking every key against order_attribute amounts to a single lookup of
                    // that key.
                    for (key in passThroughParamJson.keys()) {
                        if (TextUtils.equals("order_attribute", key)) {
                            val value = passThroughParamJson.opt("order_attribute")
                            if (value != null) {
                                val attrKey =
                                    chainItem.btm ?: ""
                                orderAttributes[attrKey] = value
                            }
                        }
                    }
                }
            }
        }
        return orderAttributes
    }

    /**
     * 将任意类型透传参数安全转换为 JSONObject。
     */
    fun parseToJsonObject(passThrough: Any?): JSONObject {
        // A JSONObject comes back as the same instance, so changing the result changes the chain's
        // params; a String is parsed, and any other type or null gives a new empty object without
        // reporting.
        return try {
            when (passThrough) {
                is JSONObject -> passThrough
                is String -> JSONObject(passThrough)
                else -> JSONObject()
            }
        } catch (e: Exception) {
            // Only a String that fails to parse gets here; it is logged, reported as
            // PARSE_JSON_ERROR and replaced by an empty object, so callers can iterate keys
            // without a check.
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("parseToJsonObject, error: ").append(e.message))
            PassThroughErrorReporter.report(ErrorCode.PARSE_JSON_ERROR, e)
            JSONObject()
        }
    }

    /**
     * 释放缓存中的链路信息，并在 json 中移除 uuid。
     */
    fun releaseStoredChain(json: JSONObject) {
        try {
            // A missing key leaves both json and the cache untouched, and exceptions are
            // swallowed.
            val uuid = json.optString("local_service_pass_through_uuid")
            if (uuid.isNotEmpty()) {
                // 移除uuid，缓存清理
                json.remove("local_service_pass_through_uuid")
                ChainCache.chainStore.remove(uuid)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 按 json 中的 uuid 查找缓存的链路；未命中时取当前链路。
     */
    fun getChainByUuid(name: String, json: JSONObject): BcmChainDebugInfo {
        try {
            // A missing uuid, a uuid with no cached chain, or an exception all yield a freshly
            // fetched chain of up to 20 items, which reflects the pages at lookup time rather than
            // when storeBtmChain ran.
            val uuid = json.optString("local_service_pass_through_uuid")
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("eventName: ").append(name).append(", uuid: ").append(uuid))
            if (uuid.isNotEmpty()) {
                // The cached chain is not removed here; releaseStoredChain drops it.
                return ChainCache.chainStore[uuid] ?: BtmSDK.getBcmChainByBtmModel(BtmTokenRequest(), 20, false)
            }
        } catch (e: Exception) {
        }
        return BtmSDK.getBcmChainByBtmModel(BtmTokenRequest(), 20, false)
    }

    /**
     * limitBtm 为空时，允许所有 BTM
     */
    fun containsAnyOrEmpty(btm: String, limitBtm: List<String>?): Boolean {
        // Matching is a plain string prefix test, so limit a.b accepts a.b.c and also a.bc.
        if (limitBtm.isNullOrEmpty()) return true
        return limitBtm.any { btm.startsWith(it) }
    }

    /**
     * targetBtm 为空时匹配所有；btm 为空时不匹配。
     */
    fun matchesAnyRule(btm: String?, targetBtm: List<String>?): Boolean {
        // An empty or null rule list matches even a null btm, e.g. matchesAnyRule(null, null) is
        // true.
        if (targetBtm.isNullOrEmpty()) return true
        if (btm == null) return false
        return targetBtm.any { btm.startsWith(it) }
    }

    /**
     * 拷贝公共参数到目标 JSON。
     */
    fun copyCommonParams(commonParams: List<String>, json: JSONObject) {
        // Keys are copied in commonParams order, and a requested key absent from the common params
        // leaves json unchanged.
        val allParams = SearchServiceDelegate.instance.getCommonParams(null)
        for (key in commonParams) {
            if (allParams.containsKey(key)) {
                json.putField(key, allParams[key])
            }
        }
    }

    /**
     * 合并两个 JSONObject，后者优先；任一不是 JSONObject 时返回后者。
     */
    fun mergeJsonObjects(
        passThrough: Any?,
        collectInfo: Any?,
    ): Any? {
        return try {
            // Both arguments must be JSONObjects to merge; e.g. {a:1,b:2} and {b:3} give
            // {a:1,b:3}, while a String passThrough returns collectInfo unchanged, even when it is
            // null.
            val src1 = passThrough as? JSONObject
            val src2 = collectInfo as? JSONObject
            if (src1 != null && src2 != null) {
                // A new object is built, so neither input is changed.
                val merged = JSONObject()
                // 按优先级依次写入，保证 src2 覆盖 src1
                for (key in src1.keys()) {
                    merged.putFieldRaw(key, src1.opt(key))
                }
                for (key in src2.keys()) {
                    merged.putFieldRaw(key, src2.opt(key))
                }
                merged
            } else {
                collectInfo
            }
        } catch (e: Exception) {
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("mergeJson failed: ").append(e.message))
            collectInfo
        }
    }

    /**
     * 返回 json 中需要追加的 key：链路透参中已存在且无需合并的 key 会被剔除。
     */
    fun getKeysToAppend(chainItems: List<PageNode>, json: JSONObject, ignoreChain: Boolean): Set<String> {
        // LinkedHashSet keeps json's key order, and removals do not reorder what remains.
        val keys = LinkedHashSet<String>()
        for (key in json.keys()) {
            keys.add(key)
        }
        if (ignoreChain) return keys
        for (chainItem in chainItems) {
            val paramsList = listOf(chainItem.pageParams?.unitParams, chainItem.pageParams?.pageParams)
            for (p in paramsList) {
                val passThroughParamJson = parseToJsonObject(p?.opt("local_service_pass_through_params"))
                for (key in passThroughParamJson.keys()) {
                    // A key is dropped when any node's container already carries it, unless
                    // LSPassThroughKeyNeedMergedSettings marks it for merging; e.g. json {x, y}
                    // with chain params {x} and x not mergeable returns {y}.
                    if (keys.contains(key) && !LSPassThroughKeyNeedMergedSettings.needMerge(key)) {
                        keys.remove(key)
                    }
                }
            }
        }
        return keys
    }

    /**
     * 从链路透参中读取指定 key 的值，靠前的链路节点优先。
     */
    fun getPassThroughValues(
        bcmChain: BcmChainDebugInfo,
        keys: List<String>,
        dataBtmList: List<String>?,
    ): Map<String, Any> {
        // With the optimisation off every node is scanned regardless of dataBtmList, and each key
        // keeps the value from the earliest node and container.
        if (!LSPassThroughAbilityOptConfig.enable()) {
            // A failure part way through discards everything gathered, reports PT_GET_VALUE_ERROR
            // and leaves an empty result.
            val allValues: LinkedHashMap<String, Any> = try {
                if (bcmChain.chainItems.isEmpty()) {
                    LinkedHashMap()
                } else {
                    val values = LinkedHashMap<String, Any>()
                    for (chainItem in bcmChain.chainItems) {
                        val paramsList = listOf(chainItem.pageParams?.unitParams, chainItem.pageParams?.pageParams)
                        for (params in paramsList) {
                            if (params != null) {
                                val passThrough = params.opt("local_service_pass_through_params") ?: continue
                                val passThroughParamJson = parseToJsonObject(passThrough)
                                for (key in passThroughParamJson.keys()) {
                                    if (!values.containsKey(key)) {
                                        values[key] = passThroughParamJson.opt(key)
                                    }
                                }
                            }
                        }
                    }
                    values
                }
            } catch (e: Exception) {
                PassThroughErrorReporter.report(ErrorCode.PT_GET_VALUE_ERROR, e)
                LinkedHashMap()
            }
            // The result follows the order of keys and leaves out keys with no value in the chain.
            return keys.mapNotNull { key -> allValues[key]?.let { Pair(key, it) } }.toMap()
        }
        // The optimised path reads only nodes whose btm matches dataBtmList by prefix, and stops
        // once every requested key is found.
        val values = LinkedHashMap<String, Any>()
        val remainingKeys = ArrayList(keys)
        for (chainItem in bcmChain.chainItems) {
            if (remainingKeys.isEmpty()) break
            if (matchesAnyRule(chainItem.btm, dataBtmList)) {
                val paramsList = listOf(chainItem.pageParams?.unitParams, chainItem.pageParams?.pageParams)
                for (params in paramsList) {
                    if (params != null && params.opt("local_service_pass_through_params") != null) {
                        val passThroughParamJson = parseToJsonObject(params.opt("local_service_pass_through_params"))
                        for (key in passThroughParamJson.keys()) {
                            if (remainingKeys.isEmpty()) break
                            if (remainingKeys.contains(key)) {
                                val value = passThroughParamJson.opt(key)
                                // A found key leaves remainingKeys and is not looked up again; the
                                // result is ordered by discovery, not by keys.
                                if (value != null) {
                                    remainingKeys.remove(key)
                                    values[key] = value
                                }
                            }
                        }
                    }
                }
            }
        }
        return values
    }

    /**
     * 将 collect_info 字段原样写入上报参数，并展开其内部字段。
     */
    fun collectInfoInto(key: String, eventName: String , passThroughParamJson: JSONObject, finalReportParams: JSONObject) {
        try {
            // A non-JSONObject value is read as a string and parsed, so text that is not JSON
            // throws before anything is written.
            val value = passThroughParamJson.opt(key)
            val msgPair = if (value is JSONObject) {
                Pair(value, value.toJSONString())
            } else {
                val msgString = passThroughParamJson.optString(key)
                Pair(JSONObject(msgString), msgString)
            }
            val msgJson = msgPair.first
            val msgString = msgPair.second
            // The raw string is stored under key first, then each inner field goes to the top
            // level and overwrites a report field of the same name; e.g. collect_info {a:1} yields
            // collect_info plus a=1.
            finalReportParams.putField(key, msgString)
            for (msgKey in msgJson.keys()) {
                val msgValue = msgJson.opt(msgKey)
                finalReportParams.putField(msgKey, msgValue)
            }
        } catch (e: Exception) {
            // Fields copied before the failure stay in finalReportParams.
            PassThroughErrorReporter.reportEvent(eventName, "collect_info_error")
        }
    }

    /**
     * 按 dataBtmList 的顺序从分组后的链路中补齐上报参数中缺失的字段。
     */
    fun fillMissingParams(
        eventName: String,
        currentRule: BizParamRule,
        btmCacheMap: Map<String, List<PageNode>>,
        finalReportParams: JSONObject
    ) {
        // The copy lets keys be removed without changing the rule.
        val params = currentRule.params?.toMutableList() ?: return
        try {
            // Keys already in finalReportParams are dropped so earlier values are never replaced.
            val iterator = params.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (finalReportParams.has(key)) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
        }
        // Nothing missing, or no dataBtmList, ends the call without the empty-params report.
        if (params.isEmpty()) return
        val btmList = currentRule.dataBtmList ?: return
        var hadAnyParam = false
        // Pages are visited in dataBtmList order, not chain order, so the first listed page
        // holding a key supplies its value; a btmKey absent from btmCacheMap is skipped.
        for (btmKey in btmList) {
            if (params.isEmpty()) break
            val chainItems = btmCacheMap[btmKey] ?: continue
            for (btmInfo in chainItems) {
                val paramsList = listOf(btmInfo.pageParams?.unitParams, btmInfo.pageParams?.pageParams)
                for (p in paramsList) {
                    val passThroughParamJson =
                        parseToJsonObject(p?.opt("local_service_pass_through_params"))
                    passThroughParamJson.keys().asSequence()
                        .filter { key -> params.contains(key) }
                        .forEach { key ->
                            if (params.remove(key)) {
                                if (key == "collect_info") {
                                    collectInfoInto(
                                        key, eventName,
                                        passThroughParamJson,
                                        finalReportParams
                                    )
                                } else {
                                    finalReportParams.putField(key, passThroughParamJson.opt(key))
                                }
                                hadAnyParam = true
                            }
                        }
                }
            }
        }
        // Finding even one missing key suppresses this report.
        if (!hadAnyParam && eventName == "enter_poi_detail") {
            PassThroughErrorReporter.reportEvent(eventName, "bcm_passthrough_params_empty")
        }
    }

    /**
     * 遍历链路，从 dataBtm 页面的透参中补齐上报参数；严格模式下只在允许的页面内查找。
     */
    fun fillParamsFromChain(
        eventName: String,
        bizParamRule: BizParamRule,
        finalReportParams: JSONObject,
        bcmChain: BcmChainDebugInfo,
    ) {
        // Unlike fillMissingParams, keys already in finalReportParams are not dropped first, so a
        // chain value replaces an existing one.
        val params = bizParamRule.params?.toMutableList()
        params ?: return
        val dataBtmList = bizParamRule.dataBtmList ?: return
        val allowedPageBtms = bizParamRule.allowedBtms
        val strictMode = bizParamRule.strictMode ?: false

        var hasParams = false
        for (chainItem in bcmChain.chainItems) {
            // 页面级限制: 仅当当前page匹配
            if (strictMode) {
                if (allowedPageBtms == null) {
                    // 严格模式下链路页面不在允许列表时结束查找
                    return
                }
                if (!allowedPageBtms.contains(toPageKey(chainItem.btm))) return
                if (allowedPageBtms.isNullOrEmpty()) return
            }
            // 仅从 dataBtm 页面取参数
            if (!dataBtmList.contains(toPageKey(chainItem.btm))) continue

            // dataBtmList is matched exactly on the page key, e.g. a.b accepts a.b.c.d but not
            // a.bc.d. With V2, dataSource picks containers: unit reads unitParams, page_and_unit
            // reads both, anything else reads pageParams; without V2 both are read.
            val paramsList = if (LSPassthroughParamsBtmV2.enable()) {
                val targetBtmPage = toPageKey(chainItem.btm)
                val currentBtmPage = toPageKey(JSONObjectProtectorUtils.getString(finalReportParams, "btm"))
                // For a unit source, nodes on the same page as the report's current btm are
                // skipped; e.g. report btm a.b.x and node a.b.y share page a.b.
                if (targetBtmPage == currentBtmPage && bizParamRule.dataSource == "unit") continue
                when (bizParamRule.dataSource) {
                    "unit" -> listOf(chainItem.pageParams?.unitParams)
                    "page_and_unit" -> listOf(chainItem.pageParams?.unitParams, chainItem.pageParams?.pageParams)
                    else -> listOf(chainItem.pageParams?.pageParams)
                }
            } else {
                listOf(chainItem.pageParams?.unitParams, chainItem.pageParams?.pageParams)
            }

            for (p in paramsList) {
                val passThroughParamJson =
                    parseToJsonObject(p?.opt("local_service_pass_through_params"))
                passThroughParamJson.keys().asSequence()
                    .filter { key -> params.contains(key) }
                    .forEach { key ->
                        if (params.remove(key)) {
                            if (key == "collect_info") {
                                collectInfoInto(
                                    key, eventName,
                                    passThroughParamJson,
                                    finalReportParams
                                )
                            } else {
                                finalReportParams.putField(key, passThroughParamJson.opt(key))
                            }
                            // hasParams turns true only when a requested key was written.
                            hasParams = true
                        }
                    }
            }
        }
        if (!hasParams && eventName == "enter_poi_detail") {
            PassThroughErrorReporter.reportEvent(eventName, "bcm_passthrough_params_empty")
        }
    }

    /**
     * Copies the requested keys from any node of chain, with no page filter and no check of keys
     * already in finalReportParams; the earliest node, and unitParams before pageParams, win.
     */
    fun fillParamsFromList(
        eventName: String,
        keys: List<String>,
        chain: List<PageNode>,
        finalReportParams: JSONObject,
    ) {
        var hasParams = false
        val paramsValue = mutableMapOf<String, Any>()
        for (chainItem in chain) {
            val paramsList = listOf(chainItem.pageParams?.unitParams, chainItem.pageParams?.pageParams)
            for (p in paramsList) {
                val passThroughParamJson = parseToJsonObject(p?.opt("local_service_pass_through_params"))
                for (key in passThroughParamJson.keys()) {
                    if (!paramsValue.contains(key)) {
                        paramsValue[key] = passThroughParamJson.opt(key)
                    }
                    // Any pass-through key counts, requested or not, so the report fires only when
                    // the chain carries no pass-through params at all.
                    hasParams = true
                }
            }
        }
        // A key with no value in the chain leaves finalReportParams unchanged.
        for (key in keys) {
            if (paramsValue.contains(key)) {
                finalReportParams.putField(key, paramsValue[key])
            }
        }
        if (!hasParams && eventName == "enter_poi_detail") {
            PassThroughErrorReporter.reportEvent(eventName, "bcm_passthrough_params_empty")
        }
    }

    /**
     * Fills the rule's params from nodes whose btm matches dataBtmList by prefix, the earliest
     * node winning.
     */
    fun fillParamsFromRule(
        eventName: String,
        currentRule: BtmParamsRule,
        bcmChain: BcmChainDebugInfo,
        finalReportParams: JSONObject,
    ) {
        var hasParams = false
        val params = currentRule.params.toMutableList()
        // With this setting on, existing report keys are kept and the call returns without the
        // empty-params report when none remain; with it off, chain values replace existing ones.
        val isUseDynamicParams = LSPassThroughEnableCommonParamsConfig.enable()
        val allowedBtms = currentRule.dataBtmList
        if (isUseDynamicParams) {
            try {
                val iterator = params.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    if (finalReportParams.has(key)) {
                        iterator.remove()
                    }
                }
            } catch (e: Exception) {
            }
            if (params.isEmpty()) return
        }
        for (chainItem in bcmChain.chainItems) {
            if (params.isEmpty()) break
            if (matchesAnyRule(chainItem.btm, allowedBtms)) {
                val paramsList = listOf(
                    chainItem.pageParams?.unitParams,
                    chainItem.pageParams?.pageParams
                )
                for (p in paramsList) {
                    val passThroughParamJson =
                        parseToJsonObject(p?.opt("local_service_pass_through_params"))
                    // hasParams is set for any pass-through key seen in a matching node, so the
                    // report means matching nodes carried nothing, not that requested keys were
                    // missing.
                    for (key in passThroughParamJson.keys()) {
                        if (params.isEmpty()) {
                            hasParams = true
                            break
                        }
                        if (params.contains(key)) {
                            finalReportParams.putField(key, passThroughParamJson.opt(key))
                            params.remove(key)
                        }
                        hasParams = true
                    }
                }
            }
        }
        // 链路中没有任何透参时上报
        if (!hasParams && eventName == "enter_poi_detail") {
            PassThroughErrorReporter.reportEvent(eventName, "bcm_passthrough_params_empty")
        }
    }

    /**
     * 记录参数查找失败的场景（仅 enter_poi_detail 上报）。
     */
    fun logEmptyParams(
        eventName: String,
        hasParams: Boolean,
        isNeed: Boolean,
        shouldReport: Boolean,
    ) {
        // Other events are ignored.
        if (eventName != "enter_poi_detail") return
        // hasParams with isNeed gives no reason text; hasParams with shouldReport gives
        // event_general_rule_is_empty; shouldReport alone gives event_search_rule_is_empty; every
        // other case gives biz_common_search_rule_is_empty.
        val params = when {
            hasParams -> {
                if (isNeed) "" else if (shouldReport) "event_general_rule_is_empty" else "biz_common_search_rule_is_empty"
            }

            shouldReport -> "event_search_rule_is_empty"
            else -> "biz_common_search_rule_is_empty"
        }
        PassThroughErrorReporter.reportEvent("enter_poi_detail", params)
    }


}
