/*
 * Holds one tab page, with its titles, style, sticky flag, sections, items and tab identity; the
 * diff treats two pages as the same content when their tabIds are equal, whatever else differs.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallStyleDTO

class PageDetails : DiffItem3<PageDetails> {
    var title: String = ""
    var subtitle: String = ""
    var style: ECMixMallStyleDTO? = null
    var sticky: Boolean? = null
    var selectedIndex: Int = -1
    var sections: List<CardSection> = ArrayList()
    var items: List<MixMallItem> = ArrayList()
    var tabId: String = "default_tab_id"
    var isDefault: Boolean = false
    var tabName: String? = null
    var tabIndex: Int = 0
    var extraJson: n? = null

    override fun isItemSame(other: PageDetails) = this == other
    override fun isContentSame(other: PageDetails) = this.tabId == other.tabId
}
