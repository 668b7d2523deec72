/*
 * Turns a BTM page chain from BtmSDK into filtered node lists and a JSON array of page items.
 * filterPages rewrites each btm through the page source map, merges consecutive search pages,
 * drops configured pages while passing their params forward, and cuts the chain after the first
 * cut page. buildChainJson reverses that chain, turns each node into a TTBTMItem through
 * buildBtmItem, links each item to the previous btm, and can append a channel item. resolveChain
 * pairs a raw chain with its filtered copy. All rules come from BtmConfigHolder.btmConfig and
 * PageSourceConfigHolder.
 */
package app.ui

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections

public object PageChainHelper {

    public fun buildChainJson(
        finder: PageFinder,
        filterPages: Boolean,
        routeBtm: String?,
    ): JSONArray {
        // Fixed here, unlike resolveChain, which passes the configured chainLength.
        val chainSize = 20
        val chain = BtmSDK.getBcmChainByFinder(finder, chainSize, false)
        val pages = if (filterPages) this.filterPages(chain.chainItems) else chain.chainItems
        // Reverses in place. When filtering is off, this flips the chain's own item list.
        Collections.reverse(pages)

        val list = JSONArray()
        var route: String? = null
        for (node in pages) {
            // Nodes without btm are skipped and leave route unchanged, so the next item links to
            // the last node that had one.
            val btmRaw = node.btm ?: continue
            // The page code is the text before the first underscore, so a.b_c gives a.b, and a btm
            // without an underscore is used whole.
            val pageCode = ListProtector.get(btmRaw.split("_"), 0) as String
            val pageNodeJson = buildBtmItem(pageCode, route, node.pageParams)
            list.put(
                JSONObject().apply {
                    putOpt("page_code", pageNodeJson.pageCode)
                    putOpt("data", pageNodeJson.data)
                    putOpt("btm_pre", pageNodeJson.btmPre)
                },
            )
            // Keeps the full raw btm, suffix included, as the next item's btm_pre.
            route = btmRaw
        }

        // The appended item links to the last kept btm, or to an empty string if there is none.
        // Its page_code is empty when no channel resolves.
        if (routeBtm != null) {
            val submitChannel = BtmPageCodeResolver.resolveBtmChannel(routeBtm)
            list.put(
                JSONObject().apply {
                    put("page_code", submitChannel ?: "")
                    put("data", JSONObject())
                    put("btm_pre", route ?: "")
                },
            )
        }

        return list
    }

    public fun buildBtmItem(
        pageCode: String,
        btmPre: String?,
        extra: BcmNodeExtra?,
    ): TTBTMItem {
        // deleteVideoPageConfig is checked first, so a page code matching both lists loses
        // ec_is_video_page.
        val addVideoOverride =
            when {
                BtmConfigHolder.btmConfig.value.deleteVideoPageConfig.any { pageCode.contains(it) } -> false
                BtmConfigHolder.btmConfig.value.needAddVideoPageConfig.any { pageCode.contains(it) } -> true
                else -> null
            }
        // The last dot-separated segment starting with "b" wins
        val idStr = pageCode.split(".").lastOrNull { it.startsWith("b") } ?: ""
        val bcm = BcmParams()
        bcm.merge(extra?.pageParams)
        bcm.merge(extra?.unitParams)
        val data = bcm.toJSONObject()
        // null keeps whatever the merged params carry, while false removes the flag even if
        // present.
        when (addVideoOverride) {
            true -> data.put("ec_is_video_page", "1")
            false -> data.remove("ec_is_video_page")
            else -> Unit
        }
        // For page code a1.b2.b3, idStr is b3; with no segment starting with b it is empty. A null
        // btmPre also becomes empty.
        return TTBTMItem(pageCode, idStr, btmPre ?: "", data)
    }

    /**
     * Returns new node objects, but each new node shares the input node's pageParams reference.
     */
    public fun filterPages(pageNode3s: List<PageNode3>): List<PageNode3> {
        val newList =
            pageNode3s.map {
                val rawBtm = it.btm
                val btm =
                    if (rawBtm.isNullOrEmpty()) {
                        rawBtm
                    } else {
                        // Only the first map entry whose key occurs in the btm is used, and
                        // replace swaps every occurrence of that key.
                        val pageBtmEntry =
                            PageSourceConfigHolder.pageSourceConfig.value.pageBtmMap.entries.find { entry -> rawBtm.contains(entry.key) }
                        if (pageBtmEntry != null) rawBtm.replace(pageBtmEntry.key, pageBtmEntry.value) else rawBtm
                    }
                PageNode3(it.pageId, btm, it.firstPage, it.hasActivityRecovery, it.showId, it.fromUnknown, it.overridePageBtm, it.hasPageRecovery).apply {
                    this.pageParams = it.pageParams
                }
            }

        // A node is dropped when the last kept btm matches a mergeSearchConfig key and the node's
        // btm contains any value listed for that key. For example, with s1 mapped to [s2], a run
        // s1, s2, s2 keeps only s1, because the comparison is always against the last kept node.
        var filteredList =
            if (BtmConfigHolder.btmConfig.value.mergeSearchConfig.isNotEmpty()) {
                val resultList = mutableListOf<PageNode3>()
                newList.forEach { currentNode ->
                    val previousBtm = resultList.lastOrNull()?.btm
                    if (!previousBtm.isNullOrEmpty()) {
                        val foreachKey = BtmConfigHolder.btmConfig.value.mergeSearchConfig.entries.find { keyValue -> previousBtm.contains(keyValue.key) }
                        if (foreachKey?.value?.any {
                                currentNode.btm?.contains(it) == true
                            } == true
                        ) {
                            return@forEach
                        }
                    }
                    resultList.add(currentNode)
                }
                resultList
            } else {
                newList
            }

        // Consecutive dropped pages overwrite the carried params, so only the last one's copy
        // reaches the next kept page. A dropped page without params clears what was carried.
        if (BtmConfigHolder.btmConfig.value.deletePages.isNotEmpty()) {
            val resultList = mutableListOf<PageNode3>()
            var parentPageParams: BcmNodeExtra? = null
            filteredList.forEach { currentNode ->
                if (BtmConfigHolder.btmConfig.value.deletePages.any {
                        currentNode.btm?.contains(it) == true
                    }
                ) {
                    // A dropped page passes a copy of its params on to the next kept page
                    parentPageParams =
                        currentNode.pageParams?.let {
                            BcmNodeExtra().apply {
                                pageParams = it.pageParams?.copy()
                                unitParams = it.unitParams?.copy()
                                extraParams = it.extraParams?.copy()
                            }
                        }
                } else {
                    val parentParams = parentPageParams
                    if (parentParams != null) {
                        val nodeParams = currentNode.pageParams
                        // The carried copy is merged with the kept node's own params and then
                        // replaces them.
                        BcmNodeExtra.mergeParams(parentParams::pageParams, nodeParams?.pageParams)
                        BcmNodeExtra.mergeParams(parentParams::unitParams, nodeParams?.unitParams)
                        BcmNodeExtra.mergeParams(parentParams::extraParams, nodeParams?.extraParams)
                        currentNode.pageParams = parentParams
                    }
                    resultList.add(currentNode)
                    // Reset so carried params reach only the first kept page. Params of dropped
                    // pages at the end of the list are discarded.
                    parentPageParams = null
                }
            }
            filteredList = resultList
        }

        // Matches a listed code followed by a dot. With list [a1], btms x, a1.b, y are cut to x,
        // a1.b.
        val cutPageIndex =
            filteredList.indexOfFirst { node ->
                PageSourceConfigHolder.pageSourceConfig.value.cutChainPageBtmList.any {
                    node.btm?.contains("$it.") == true
                }
            }

        return if (cutPageIndex == -1) {
            filteredList
        } else {
            filteredList.subList(0, cutPageIndex + 1)
        }
    }

    /**
     * Uses the token when it is non-empty, else the finder, with the configured chainLength in
     * both cases.
     */
    public fun resolveChain(
        btmToken: String?,
        finder: PageFinder,
    ): Pair<BcmChain, BcmChain> {
        val originChain =
            if (btmToken.isNullOrEmpty()) {
                BtmSDK.getBcmChainByFinder(
                    finder,
                    BtmConfigHolder.btmConfig.value.chainLength,
                    false,
                )
            } else {
                BtmSDK.getBcmChainByToken(
                    btmToken,
                    BtmConfigHolder.btmConfig.value.chainLength,
                    false,
                )
            }
        // The first element is the unfiltered chain, and the second holds the filtered nodes.
        return originChain to BcmChain().apply {
            chainItems = filterPages(originChain.chainItems)
        }
    }
}
