/*
 * A list entry for one drama overview, keyed by tag and position, that plugs into list diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview

data class MiniDramaCenterNewStyleOverViewItem(val overView: ShortDramaOverview, val tag: String, val position: Int) : DiffItem {
    /**
     * Both checks compare all three fields, so a changed overview, tag or position counts as a
     * different item rather than a content change; the null payload means no partial update is
     * offered.
     */
    override fun areItemTheSame(item: DiffItem): Boolean = item is MiniDramaCenterNewStyleOverViewItem && overView == item.overView && tag == item.tag && position == item.position

    override fun areContentsTheSame(item: DiffItem): Boolean = item is MiniDramaCenterNewStyleOverViewItem && overView == item.overView && tag == item.tag && position == item.position

    override fun getChangePayload(item: DiffItem): Any? = null
}
