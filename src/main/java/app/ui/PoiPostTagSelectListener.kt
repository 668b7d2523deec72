/*
 * Handles a user's chip selection by storing the matching tag, reporting the click and refreshing
 * the list filtered by that tag.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageTagAssem

class PoiPostTagSelectListener(
    private val assem: PoiPostPageTagAssem
) : OnStateChangeListener {
    override fun onStateChanged(index: Int, selected: Boolean, event: ChipSelectionEvent) {
        // Programmatic events, indexes with no tag and deselections all return before any state
        // changes.
        if (event != ChipUserSelectEvent) return
        // 没有这个index对应的tag，那就把流程停掉
        val tag = assem.tagsByIndex[index] ?: return
        if (!selected) return
        assem.selectedTag = tag
        PoiEventReporter.reportPostTagClick(assem.fragment?.getAbilityHost(null), assem.selectedTag?.tagCode)
        assem.shareViewModel?.setSelectedTag(assem.selectedTag)
        assem.shareViewModel?.manualListRefresh()
    }
}
