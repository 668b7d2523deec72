/*
 * Feeds list scroll and page-selection callbacks into the assem's view model. Selecting a page
 * records its position and clears the end flag, and an idle scroll near the list tail asks for the
 * next page.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryCoverListAssem
import kotlin.math.max

/** GalleryItemListener：列表滑动状态回调 */
class CoverListPageListener(private val assem: StoryGalleryCoverListAssem) : GalleryItemListener {
    override fun onScrollStateChanged(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            assem.withStateSafe(assem.viewModel) { data, listState ->
                if (data.isEnd) {
                    return@withStateSafe
                }
                val coverList = listState.coverPagingList.dataList
                val lastVisibleItemPosition = data.lastCoverItem
                if (lastVisibleItemPosition == null || coverList.isEmpty()) return@withStateSafe

                // This fires when paging is flagged as ended or the last visible item is the final
                // one. For example, size 5 gives the range 4..4, while size 1 gives 1..0, which is
                // empty.
                if (listState.hasReachedEnd || lastVisibleItemPosition in max(coverList.size - 1, 1)..(coverList.size - 1)) {
                    assem.viewModel.setState { copy(loadNextState = LoadNextState("trigger")) }
                }
            }
        }
    }

    override fun onPositionSelected(position: Int) {
        assem.viewModel.setState {
            copy(
                isEnd = false,
                currentPosition = position,
            )
        }
    }
}
