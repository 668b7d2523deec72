package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object AllowedTabs {
    val allowedTabList: List<String> = ListUtils16.asList("homepage_hot")

    val allowedTabsLazy: Any by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(4698))

    fun isAllowed(tabKey: String?): Boolean {
        if (tabKey == null) return false
        val allowed = allowedTabsLazy as List<String>
        return allowed.contains(tabKey)
    }
}
