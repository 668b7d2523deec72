/*
 * Builds a chain of page nodes for the current or a given page, where each node carries the
 * parameters picked out by a list of keys. getBcmChain finds a starting PageInfo from the finder
 * or from the current activity. If neither gives one, it falls back to the last recorded btm id
 * when a setting allows it. getChainByBtmId starts from an explicit btm id instead. Both lead into
 * getChainFromPage and getRawChainByBtmId. These walk backwards through the previous btms kept by
 * the chain recorder, add one node per step through buildChainNode, and may then add a fixed
 * virtual node. The ChainQuery attached to the result records which source was used.
 */
package app.ui

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.bcm.impl.model.BcmPageInfo
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.btm.impl.BtmServiceImpl
import com.bytedance.android.btm.impl.page.model.PageInfo
import com.bytedance.android.btm.impl.setting.FeatureModel
import org.json.JSONArray

object BcmChainProvider {

    /**
     * Tries sources in a fixed order: the page found by finder, then the current activity's page,
     * then the last btm id. The first source that yields a PageInfo returns a result with
     * chainQuery attached. When nothing is found, an empty result still carries chainQuery, so a
     * caller can see what was tried and whether the last-btm-id path was enabled.
     */
    fun getBcmChain(
        finder: PageFinder?,
        keys: List<String>,
        limit: Int,
        isDebug: Boolean,
        query: ChainQuery?,
    ): BcmChainResult2 {
        val chainQuery = query ?: ChainQuery()
        // A non-positive limit falls back to 20 nodes; for example, limit 0 gives 20 and limit 5
        // gives 5.
        val maxLimit = if (limit > 0) limit else 20

        val pageInfo: PageInfo?
        if (finder != null && !finder.isEmpty()) {
            // The finder is only used when it is non-null and non-empty; otherwise pageInfo stays
            // null and the current activity is tried next.
            pageInfo = PageRecorder.getPageInfo(PageFinderHelper2.find(finder))
        } else {
            pageInfo = null
        }
        val resultPageInfo = pageInfo ?: run {
            // This block runs only when the finder gave no page, so the source is marked TOP_PAGE
            // before the current activity's page is read.
            chainQuery.topPageFinder = finder.toPageFinder4()
            chainQuery.source = SearchSource3.TOP_PAGE
            PageRecorder.getPageInfo(CurrentActivityHolder.current())
        }
        resultPageInfo?.let {
            if (it.pageBtm != null && it.step > 1) {
                it.btmPre
            }
            // Any PageInfo found ends the search here, even if its chain comes out empty; the
            // last-btm-id path is then never tried.
            getChainFromPage(it, keys, maxLimit, finder, isDebug = isDebug).apply {
                queryInfo = chainQuery
            }
        }?.let { return it }

        // Clears the TOP_PAGE source set above, since no page was found that way.
        chainQuery.source = null
        val model: FeatureModel = BtmSettings.featureModel
        // The setting is read, the model's own value is kept when the read is not an Int, and the
        // result is written back to the model.
        val lastBtmIdSwitch = (SettingsReader.read(model, "last_btmId_switch", model.lastBtmIdSwitch) as? Int)
            ?: model.lastBtmIdSwitch
        model.lastBtmIdSwitch = lastBtmIdSwitch

        // Only the value 1 enables the fallback. Even then, a chain is built only when a non-empty
        // last btm id exists; otherwise an empty result is returned with lastBtmIdEnabled left at
        // 1.
        if (lastBtmIdSwitch == 1) {
            chainQuery.lastBtmIdEnabled = 1
            CurrentActivityHolder.lastBtmId?.takeIf { it.isNotEmpty() }?.let { lastBtmId ->
                getRawChainByBtmId(lastBtmId, keys, maxLimit, null, isDebug).apply {
                    chainQuery.source = SearchSource3.LAST_BTM_ID
                    queryInfo = chainQuery
                }
            }?.let { return it }
            return BcmChainResult2().apply {
                queryInfo = chainQuery
            }
        } else {
            chainQuery.lastBtmIdEnabled = 0
            return BcmChainResult2().apply {
                queryInfo = chainQuery
            }
        }
    }

    /**
     * Prefers the live page recorded for btmId: if its page object still resolves, the chain
     * starts from that PageInfo. Otherwise the chain is built only from recorded previous-btm
     * links, starting at btmId itself. limit is used as given, so 0 produces no page nodes.
     */
    fun getChainByBtmId(limit: Int, btmId: String, keys: List<String>): BcmChainResult2 {
        val pageInfo = PageRecorder.byBtmId(btmId)?.let {
            // return@let null makes pageInfo null when the recorded activity no longer resolves,
            // which sends control to the raw path.
            val obj = PageRecorder.resolvePageObject(it.activity) ?: return@let null
            PageRecorder.getPageInfo(obj)
        }
        return if (pageInfo != null) {
            // Debug parameters are not merged on this path, because isDebug is false.
            getChainFromPage(pageInfo, keys, limit, null, true, false)
        } else {
            getRawChainByBtmId(btmId, keys, limit, null, false)
        }
    }

    /** 从 PageInfo 构建 Chain */
    private fun getChainFromPage(
        pageInfo: PageInfo,
        keys: List<String>,
        chainLength: Int,
        finder: PageFinder?,
        isFromH5: Boolean = false,
        isDebug: Boolean = false
    ): BcmChainResult2 {
        val chain = BcmChainResult2()

        // Only a BcmPageInfo produces nodes; any other PageInfo gives an empty chain and no
        // report.
        if (pageInfo is BcmPageInfo) {
            // 添加当前节点
            chain.nodes.add(
                buildChainNode(
                    btmId = pageInfo.pageBtm,
                    paramPool = pageInfo.snapshot(),
                    pageShowId = pageInfo.pageShowId,
                    keys = keys,
                    unknownType = if (!BtmSettings.featureModel.unionLinkSwitch) {
                        null
                    } else {
                        // With the union link switch on, "1" marks a page whose unionPre is a
                        // valid btm and "0" one whose unionPre is not.
                        if (BtmUtils.getValidBtm(pageInfo.unionPre) == null) "0" else "1"
                    },
                    unionType = BtmUtils.getPageIdPart(pageInfo.btmPre) == "a0.b0.c0.d0",
                    pageBuildTime = null,
                    pageBtm = pageInfo.recoveryFrom?.value,
                    isDebug = isDebug
                )
            )

            // 获取前链
            getRawChainByBtmId(pageInfo.btmPre, keys, chainLength, chain, isDebug)

            // 链太短时上报
            if (chain.nodes.size < 2) {
                // Fewer than two nodes means that neither the walk nor a virtual node added
                // anything after the current node. The current activity's page is read so it can
                // be included in the report, with the string "null" used for missing values.
                val currentPageInfo = PageRecorder.getPageInfo(CurrentActivityHolder.current())
                val pageBtm = currentPageInfo?.pageBtm ?: "null"
                val className = currentPageInfo?.className ?: "null"

                // No report is made when the previous btm's page id is "a0.b0.c0.d0", the same
                // value that ends the walk in getRawChainByBtmId.
                if (BtmUtils.getPageIdPart(pageInfo.btmPre) != "a0.b0.c0.d0") {
                    ErrorReporter21.reportChain(
                        errType = 3005,
                        errMessage = "",
                        pageBtm = pageInfo.pageBtm,
                        childBtm = null,
                        subFingerprint = FallbackCallback2(finder, pageInfo, keys, pageBtm, className, null)
                    )
                }
            }
        }

        return chain
    }


    /**
     * Appends to result when one is given, so the caller's current node counts toward chainLength;
     * otherwise it builds a new chain. Each step logs the btm, stops before adding a node on page
     * id "a0.b0.c0.d0" or once the chain holds chainLength nodes, and otherwise adds a node and
     * moves to the previous btm. For example, chainLength 3 with one node already present allows
     * two more.
     */
    fun getRawChainByBtmId(
        btmId: String?,
        keys: List<String>,
        chainLength: Int,
        result: BcmChainResult2?,
        isFromH5: Boolean
    ): BcmChainResult2 {
        val chain = result ?: BcmChainResult2()
        var currentBtm = btmId
        val btmIds = JSONArray()

        while (currentBtm != null) {
            btmIds.put(currentBtm)
            val pageId = BtmUtils.getPageIdPart(currentBtm!!)
            // The stopping btm is still recorded in btmIds, but it gets no node.
            if (pageId == "a0.b0.c0.d0") break
            if (chain.nodes.size >= chainLength) break

            val previousBtm = BtmServiceImpl.INSTANCE.chainRecorderExp.getPreviousBtm(currentBtm!!)
            val pageBtmInfo = PageRecorder.byBtmId(currentBtm!!)
            val paramPool = PageParamsCache.getCurrentParams(currentBtm!!)

            val unknownType = if (!BtmSettings.featureModel.unionLinkSwitch) {
                null
            } else {
                // Uses the recorded page's unionState when there is one; an unrecorded btm gives
                // "0".
                PageRecorder.byBtmId(currentBtm!!).let { if (it == null) "0" else it.unionState }
            }

            // True when the previous btm's page id is "a0.b0.c0.d0", so the walk stops at the next
            // step.
            val unionPre = BtmUtils.getPageIdPart(previousBtm) == "a0.b0.c0.d0"

            chain.nodes.add(
                buildChainNode(
                    btmId = currentBtm,
                    paramPool = paramPool,
                    pageShowId = pageBtmInfo?.pageShowId,
                    keys = keys,
                    unknownType = unknownType,
                    unionType = unionPre,
                    pageBuildTime = pageBtmInfo?.pageBuildTime,
                    pageBtm = pageBtmInfo?.recoveryFrom,
                    isDebug = isFromH5
                )
            )
            currentBtm = previousBtm
        }

        // 虚拟节点
        if (BtmSettings.featureModel.virtualNodeConfig.pagePrimeSwitch == 1) {
            if (BtmSettings.featureModel.virtualNodeConfig.virtualNodeSwitch == 1) {
                // With virtualNodeSwitch 1, the node is added only once an evoke time has been
                // recorded.
                if (VirtualNodeManager.lastEvokeTime > 0L) {
                    val virtualNode = PageNode3(null, "a2270.b89863.c0.d0", null, null, null, null, null, null)
                    val extra = ExtraParams()
                    // Gives whole seconds since the last evoke, clamped at zero. For example,
                    // 25,500 ms gives 25, which is stored because it is over 10; 9,800 ms gives 9
                    // and the parameter is left out.
                    val interval = ((AudioTtmUtils.get().getRelevanceTime() - VirtualNodeManager.lastEvokeTime)
                        .coerceAtLeast(0L)) / 1000
                    val linkParams = BcmParams()
                    if (interval > 10L) {
                        linkParams.put("hot_start_link_interval", interval)
                    }
                    extra.commonParam = linkParams
                    VirtualNodeManager.debugParams?.let { extra.commonParam?.merge(it) }
                    virtualNode.paramExtra = extra
                    chain.nodes.add(virtualNode)
                }
            } else if (VirtualNodeManager.nodeValid) {
                val virtualNode = PageNode3(null, "a2270.b89863.c0.d0", null, null, null, null, null, null)
                VirtualNodeManager.debugParams?.let {
                    virtualNode.paramExtra = ExtraParams().apply { commonParam = it.copy() }
                }
                chain.nodes.add(virtualNode)
            }
        }


        // The log lists every btm visited, including the one that stopped the walk.
        BufferBtmLogger.log("BcmChainProvider_getBcmRawChainByBtmId", RawChainLog(keys, btmIds), false)

        return chain
    }

    /** 构建链节点
     * @param btmId 节点 btm
     * @param paramPool 参数池
     * @param pageShowId 页面 show_id
     * @param keys 参数 key 列表
     * @param isDebug 是否合并调试参数
     */
    private fun buildChainNode(
        btmId: String?,
        paramPool: BcmParamsSet?,
        pageShowId: String?,
        keys: List<String>,
        unknownType: String?,
        unionType: Boolean,
        pageBuildTime: String?,
        pageBtm: String?,
        isDebug: Boolean
    ): PageNode3 {
        val debugTraceSwitch = BtmSettings.featureModel.implSwitch
        // With implSwitch 1 the fragment page id stays null; any other value derives it from
        // btmId.
        val fragmentPageId = if (debugTraceSwitch != 1) BtmUtils.getPageIdFromBtm(btmId) else null

        val model: FeatureModel = BtmSettings.featureModel
        // Same read and write-back of a setting as in getBcmChain, here for
        // add_debug_to_bcm_chain.
        val addDebugToBcmChain = (SettingsReader.read(model, "add_debug_to_bcm_chain", model.addDebugToBcmChain) as? Int)
            ?: model.addDebugToBcmChain
        model.addDebugToBcmChain = addDebugToBcmChain
        val isDebugEnabled = addDebugToBcmChain == 1

        // unionType, pageBuildTime and pageBtm are kept only when add_debug_to_bcm_chain is 1; the
        // fourth argument is always false.
        val node = PageNode3(
            fragmentPageId,
            BtmUtils.getPageIdPart(btmId),
            if (isDebugEnabled) unionType else false,
            false,
            pageShowId,
            unknownType,
            if (isDebugEnabled) pageBuildTime else null,
            if (isDebugEnabled) pageBtm else null
        )

        // Without a param pool the node gets no paramExtra at all.
        paramPool?.let { params ->
            val commonParams = BcmParams()
            val pageParams = BcmParams()
            val debugParams = BcmParams()

            // For each key in order, the matching entries of the page, common and, when isDebug is
            // set, debug pools are merged into one BcmParams per pool.
            keys.forEach { key ->
                // 普通参数
                pageParams.merge(params.pageParams?.get(key))
                // 公参
                commonParams.merge(params.commonParams?.get(key))
                // 调试参数
                if (isDebug) {
                    debugParams.merge(params.debugParams?.get(key))
                }
            }

            node.paramExtra = ExtraParams().apply {
                pageParam = pageParams
                commonParam = commonParams
                // debug is set even when isDebug is false, in which case nothing was merged into
                // it.
                debug = debugParams
            }
        }

        return node
    }
}
