/*
 * Hosts several collected-music pages behind a chip row and a view pager, and answers the
 * SoundPageView calls for them. onPageShow, adapter lookup and visibility changes go only to
 * currentPage. Content checks, music-id lookup, collection updates and loading refresh run over
 * every entry in pages. The layout is created lazily through emptyView, and that also assigns
 * chipGroup and viewPager.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.ss.android.ugc.aweme.music.model.MusicThemeTag
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MultiThemeCollectPage(
    override val diContainer: DiContainer,
    private val context: Context,
    private val themes: List<MusicThemeTag>,
    val collectState: CollectState2,
    val responseState: MusicSelectionState2,
) : DiContainerOwner, SoundPageView {

    private var chipGroup: ScrollChipGroup? = null
    private var viewPager: CollectViewPager? = null
    private var currentPage: MusicCollectionBase? = null
    private val chips = ArrayList<LabelChip2>()
    private val pages =
        ArrayList<MusicCollectionBase>()


    override fun onPageShow() {

        currentPage?.onPageShow()

    }

    override fun getAdapter(): MusicListAdapter? {
        return currentPage?.adapter
    }

    /**
     * True as soon as any page reports a changed collection; with no pages it is false.
     */
    override fun hasContent(): Boolean {
        return pages.any { it.hasCollectionChanged() }
    }

    override val emptyView: View by lazyThreadSafetyNone {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            chipGroup = ScrollChipGroup(context).also {
                addView(it)
            }
            viewPager = CollectViewPager(context).also {
                addView(it)
            }
        }
    }

    /**
     * Only MusicThemeCollectPage pages whose state is flagged empty and still hold music get their
     * adapter refreshed; all other pages are skipped.
     */
    override fun hideLoading() {

        pages.forEach {
            if (it is MusicThemeCollectPage) {
                if (it.listState.isEmpty != true
                    || it.listState.musicList.isEmpty()
                ) return@forEach

                it.adapter?.notifyDataSetChanged()
            }
        }

    }

    override fun updateCollectionInList(
        music: MusicModel?,
        type: MusicModel.CollectionType,
        isVideoPlayerAttached: Boolean
    ) {
        // Only the current page is told the video player is attached, so at most one page treats
        // the player as attached.
        pages.forEachIndexed { index, it ->
            it.updateCollectionInList(
                music,
                type,
                isVideoPlayerAttached && it == currentPage
            )
        }
    }

    override fun showLoading() {
    }

    override fun containsMusicId(s: String): Boolean {
        return pages.any { it.containsMusicId(s) }
    }

    override fun setEmptyVisible(isReportExposure: Boolean) {
        // Nothing happens while no current page is set.
        currentPage?.onVisibilityChanged(isReportExposure)
    }
}
