/*
 * Hierarchy data wrapping one repost feed panel.
 */
package app.ui

import com.ss.android.ugc.aweme.repostfeed.feed.RepostFeedPanel

data class PanelHierachyData(
    val panel: RepostFeedPanel
): HierarchyData{
    override fun toString():String{
        // Produces PanelHierachyData(panel=<panel text>), the same shape a data class prints.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PanelHierachyData(panel=").append(this.panel).append(')'))
    }
}
