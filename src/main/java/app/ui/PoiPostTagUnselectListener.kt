/*
 * Turns a user's tap on an already selected chip into a deselection.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageTagAssem

class PoiPostTagUnselectListener(
    private val assem: PoiPostPageTagAssem
) : OnChipReselectCallback {
    override fun onReselected(index: Int, event: ChipSelectionEvent) {
        if (event != ChipUserSelectEvent) return

        // This runs before the tag lookup, so the chip is cleared even when no tag matches the
        // index.
        assem.tagView?.setSelected(index, false, ChipUnselectEvent)

        // 没有这个index对应的tag，那就把流程停掉
        assem.tagsByIndex[index] ?: return

        // The tag is cleared, the click is reported with no tag code, and the list is refreshed
        // without a tag filter.
        assem.selectedTag = null
        PoiEventReporter.reportPostTagClick(assem.fragment?.getAbilityHost(null), null)
        assem.shareViewModel?.setSelectedTag(assem.selectedTag)
        assem.shareViewModel?.manualListRefresh()
    }
}
