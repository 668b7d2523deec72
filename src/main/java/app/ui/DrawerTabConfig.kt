package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS180S0000000_6

object DrawerTabConfig {

    val drawerTabsLazy = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(359))

    val tabUrlLazy = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(358))

    val tabMapLazy = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(357))

    fun getTabUrl(): String? {
        val list = FeedConfigProvider.instance().getItemTabs()
        if (list != null && (list as ArrayList<*>).size > 0) {
            return ListProtector.get(list, 0).url
        }
        return ""
    }

    fun getTabMap(): Map<Any, Any> {
        return tabMapLazy.value as Map<Any, Any>
    }
}
