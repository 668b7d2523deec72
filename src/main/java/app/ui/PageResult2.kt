package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallStyleDTO
import org.json.JSONObject

/**
 * Holds one parsed page, with header and body sections plus lookup maps, and merges a later page's
 * results into the currently selected tab list.
 */
class PageResult2 {
    var title: String? = null

    var styleDto: ECMixMallStyleDTO? = null

    var header: CardSection? = null

    var body: PageDetails? = null

    var pendingState: LynxItemVoImpl? = null

    var cachedState: LynxItemVoImpl? = null

    var itemsInfo: Map<String, ECMixMallItemInfoDTO>? = null

    var extraJson: JSONObject? = null

    var extraParams: Map<String, Any>? = null

    var trackParams: Map<String, Any>? = null

    var sectionIds: List<String>? = null

    var sourceTag: String? = null

    var timestamp: Long? = null

    fun dumpString(): String {
        return runCatching {
            val msg = StringBuilder("dump mix-pagevo")
            msg.append(", Header count is ${header?.items?.let { header?.items?.size }} ")
            msg.append(",  BODY  count is ${body?.items?.let { body?.items?.size }}    ")
            // Only entries whose lynx schema is non-empty are counted. A missing map prints "null"
            // rather than zero.
            msg.append(", itemsInfo count is ${itemsInfo?.filter {
                val value = it.value
                value != null && value?.lynx != null && (value?.lynx?.schema?.isNotEmpty() == true)
            }?.size } \n")

            body?.items?.forEach {
                msg.append("    body item sectionid:${it.itemType}, ")
            }

            msg.append("\n")

            getTabContent()?.let {  tabvo ->
                msg.append("TAB: size:${tabvo.tabItems.size}   defaultIndex:${tabvo.selectedIndex} \n")
                val curtabvo: PageDetails = tabvo.tabItems[tabvo.selectedIndex]
                msg.append("    current list: hasMore:${curtabvo.sticky} cursor:${curtabvo.selectedIndex} size:${curtabvo.items.size}     ")
                curtabvo.items.forEach {
                    msg.append(", ${it.itemId}-datasize:${it.attachments.size}")
                }
                msg.append("\n")
            }

            msg.toString()
        }.getOrDefault("dumpStr mix-pagevo failed")
    }

    fun getTabContent(): TabContentViewObject? {
        // Only the first body item is checked, so tab content placed later in the body gives null.
        return body?.items?.firstOrNull() as? TabContentViewObject
    }

    fun getTabBarItem(): TabBarItem? {
        // The body is searched first, and the header only when the body has no TabBarItem.
        var tabitem = body?.items?.firstOrNull { it is TabBarItem } as? TabBarItem
        return tabitem ?: header?.items?.firstOrNull { it is TabBarItem } as? TabBarItem
    }

    /**
     * Updates this page's selected list in place. Each item is replaced by the item in the other
     * page's selected list with the same itemId, keeping this list's order and dropping unmatched
     * items from the other list. For example, [A,B,C] merged with [B',D] gives [A,B',C].
     */
    fun merge(other: PageResult2) {
        val selfTabVo = this.getTabContent() ?: return
        val tabList = selfTabVo.tabItems
        val selfPageList = tabList.getOrNull(selfTabVo.selectedIndex) ?: return
        if (selfPageList.items.isEmpty()) {
            return
        }

        val otherTabVo = other.getTabContent()
        // An empty or missing list in the other page becomes null, so no items are replaced and no
        // load-more is added.
        val otherPageList =
            otherTabVo?.tabItems?.getOrNull(otherTabVo.selectedIndex)?.let { if (it.items.isEmpty() == false) it else null }

        // check if pagelist changed..
        if (selfPageList.title.isNotEmpty() && otherPageList?.title != selfPageList.title) {
            return
        }

        // start merge page-list
        val combineList = selfPageList.items.toMutableList()
        otherPageList?.items?.forEach { second ->
            var pos = -1
            // The first matching itemId wins, found by a linear scan for each incoming item.
            for ((i, first) in combineList.withIndex()) {
                if (first.itemId == second.itemId) {
                    pos = i
                    break
                }
            }
            if (pos != -1) {
                combineList[pos] = second
            }
        }

        // point every item at this page list
        combineList.forEach {
            // The combined items are stored in this list, so it is their parent page.
            it.itemState.style.pageDetails = selfPageList
        }

        // try to add sticky-load-more
        if (otherPageList?.sticky == true) {
            // A sticky incoming list appends one load-more item, built from that list, at the end.
            val loadmore = LoadMoreItem7(0)
            loadmore.applyResult(otherPageList)
            combineList.add(loadmore)
        }

        selfPageList.items = combineList.toList()
    }
}
