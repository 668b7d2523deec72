/*
 * A RecyclerView scroll listener whose kind selects its behaviour, with other kinds delegating to
 * RecyclerScrollListener3. Kind 0 ties a DistrictPage's list to its letter bar and paging, using
 * the page's isScrolling, isScrollingUp and lastIndex fields as shared state. While isScrolling is
 * true, onScrolled skips letter updates and load-more. When the list settles, onScrollStateChanged
 * clears isScrolling and resyncs the letter bar from the picker arguments. Kind 1 reports a
 * shifted first visible position to a ContactWidgetFragment's index bar.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage

class RegionScrollListener(
    val taret: Any?,
    val argument: Any?,
    val kind: Int
) : RecyclerScrollListener3() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0-> {
                // Only the idle state is handled; drag and settling states return at once.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                (taret as DistrictPage).let { districtPage ->
                    districtPage.isScrolling = false
                    (districtPage.parentFragment as? ArgumentFragment)?.dispatch(DispatchOptions(), { argument: RegionPickerArgs ->
                        if (argument.isIndexBarVisible) {
                            // Clearing lastIndex makes any later index count as changed in the
                            // check at 151.
                            districtPage.letterBar.setCurrentLetter(argument.districtPagePosition.index)
                            districtPage.lastIndex = null
                        }
                    })
                }
            }
            else -> {
                // Kind 1 has no idle handling of its own and uses the base behaviour.
                return super.onScrollStateChanged(recyclerView, newState)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For kind 1 a null layout manager reports 0; otherwise, for example, first visible 7 with
        // 2 new friends reports 5.
        when (kind) {
            // keep the letter bar in sync with the first visible district
            0 -> {
                (taret as DistrictPage).let { districtPage ->
                    districtPage.isScrollingUp = dy < 0
                    // isScrollingUp is updated before this return, so it tracks direction even
                    // when the rest is skipped.
                    if (districtPage.isScrolling) return
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        // A negative result, such as an empty list, skips both the letter update
                        // and load-more.
                        if (firstVisibleItemPosition < 0) return
                        val adapter = argument as DistrictAdapter
                        getItemOrNull(firstVisibleItemPosition, adapter.state.districts)
                            ?.let {
                                it.index?.let {
                                    // lastIndex is only read here, not updated, so the letter is
                                    // set on every scroll while the index differs from it.
                                    if (it != districtPage.lastIndex)
                                        districtPage.letterBar.setCurrentLetter(it)
                                }
                            }
                        if (districtPage.viewModel.canLoadMore) {
                            // A new delayed runnable is posted on every scroll event while
                            // canLoadMore holds. The first visible position is captured now, but
                            // the last visible position and list size are read when the runnable
                            // runs 500 ms later.
                            HandlerHook.viewPostDelay(recyclerView, Runnable {
                                districtPage.viewModel.loadMoreIfNeeded(
                                    firstVisibleItemPosition,
                                    layoutManager.findLastVisibleItemPosition(),
                                    adapter.state.districts.size
                                )
                            }, 500L)
                        }
                    }
                }
            }
            // report the first visible position, offset by the leading items
            1 -> {
                (taret as ContactWidgetFragment).let { t ->
                    t.indexBar?.setRecycleViewPos(
                        (argument as LinearLayoutManager?)?.let { it.findFirstVisibleItemPosition() - t.newFriendsCount } ?: 0
                    )
                }
            }
            else -> {
                // Kinds other than 0 and 1 fall back to the base class.
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }
}
