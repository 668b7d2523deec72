/*
 * Wraps a popular feed panel as HierarchyData with data-class equality.
 */
package app.ui

import com.ss.android.ugc.aweme.popularfeed.panel.PopularFeedFragmentPanel

data class PopularFeedPanelData(
    val panel: PopularFeedFragmentPanel
) : HierarchyData {

    /**
     * The label is shared with StemFeedPanelData, so only the panel's string tells them apart.
     */
    override fun toString(): String = "PanelHierachyData(panel=$panel)"
}
