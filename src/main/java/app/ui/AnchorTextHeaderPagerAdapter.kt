/*
 * Supplies the two pages of the anchor's all-list sheet: a text header list at position 0 and a
 * noticeboard template picker at position 1. Both pages are built from the host sheet's view
 * model, template loader and data channel. Each page closes the host sheet through its callback,
 * so choosing an item or refreshing ends the whole sheet.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderAllListSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.fragment.TextHeaderListFragment

class AnchorTextHeaderPagerAdapter(
    val hostFragment: AnchorTextHeaderAllListSheetFragment
) : FragmentStateAdapter(hostFragment) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * FragmentStateAdapter calls this whenever a page must be built or rebuilt. Any position other
     * than 0 or 1 yields an empty Fragment, and the fixed count of 2 from getItemCount keeps such
     * positions from being requested.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return TextHeaderListFragment(
                hostFragment.viewModel,
                ListType.ALL_LIST_TYPE,
                { hostFragment.dismiss() }
            )
            1 -> {
                val noticeboardData = NoticeboardData(
                    type = 2,
                    id = 0L,
                    noticeboardCanvasId = NoticeboardController.currentPushMediaNodeId ?: ""
                )
                // Before the host is attached its context is null, so the template page falls back
                // to an empty Fragment instead of a configured one.
                val context = hostFragment.context ?: return Fragment()
                return TemplateFragment().apply {
                    config = TemplateDialogParams(
                        context,
                        hostFragment.templateLoader,
                        hostFragment.dataChannel,
                        ShowDialogParams(
                            context,
                            hostFragment.dataChannel,
                            NoticeBoardReporter.previewType,
                            noticeboardData,
                            { },
                            NoticeBoardSkipAction(),
                            ::notifyNoticeboardChanged,
                            NoticeBoardReporter::getGuestListId
                        )
                    )
                    showHeader = true
                    sectionType = CanvasSource.BOARD
                    onRefresh = { hostFragment.dismiss() }
                }
            }
            else -> return Fragment()
        }
    }
}
