/*
 * Keeps a RecyclerView-driven host in sync with scrolling, with the constructor's type choosing
 * the host and its behaviour: 0 for a SKU panel, 1 for a photo viewer fragment, 2 for a paged
 * voucher popup; any other type falls through to the base listener. Type 0 reports the vertical
 * offset and scroll direction to the panel's view model and dims the card view while the list
 * moves. Types 1 and 2 treat the list as a snapping pager, mapping the snapped child back to an
 * adapter position to select a page. Both callbacks share the scrollState field, which means
 * something different per type.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import com.ss.android.ugc.aweme.ecommerce.galleryviewer.core.PhotoViewerFragment
import kotlin.jvm.internal.AwS28S0001000_18

open class MultiScrollListener4(
    @JvmField var host: Any?,
    @JvmField val type: Int
) : ScrollListenerBase() {

    /**
     * For type 0 this holds the last vertical scroll offset in pixels; for types 1 and 2 it holds
     * the previous RecyclerView scroll state (0 idle, 1 dragging, 2 settling), read before being
     * overwritten at the end of onScrollStateChanged.
     */
    @JvmField
    var scrollState: Int = 0

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                val panel = host as SkuPanelAssem
                scrollState = panel.powerList.computeVerticalScrollOffset()
                panel.viewModel107.dispatch(AwS28S0001000_18(scrollState, 7))

                // Direction is sent as -1 when dy is positive and 1 otherwise, so a zero dy counts
                // the same as an upward scroll.
                panel.viewModel107.dispatch(AwS28S0001000_18(if (dy > 0) -1 else 1, 8))
            }
            1 -> {
                val fragment = host as PhotoViewerFragment
                // Scrolls started by code are skipped so that they do not re-select pages while
                // they are moving; the flag is cleared once the list settles to idle.
                if (!fragment.isProgrammaticScroll) {
                    val recycler = fragment.recyclerView
                    if (recycler != null) {
                        val snapView = RecyclerScroller2.findSnapView(recycler, fragment.snapHelper)
                        if (snapView != null) {
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager != null) {
                                // The page is the adapter position of the view the snap helper
                                // would settle on, so the current page can change mid-drag before
                                // the snap completes.
                                fragment.setCurrentPage(layoutManager.getPosition(snapView))
                            }
                        }
                    }
                }
            }
            2 -> {
                val popup = host as PagedVoucherPopup
                if (!popup.isProgrammaticScroll) {
                    val pagerSnapView = RecyclerScroller2.findSnapView(popup.recyclerView, popup.snapHelper)
                    if (pagerSnapView != null) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager != null) {
                            popup.selectPage(layoutManager.getPosition(pagerSnapView))
                        }
                    }
                }
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    final override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        when (type) {
            0 -> {
                val panel = host as SkuPanelAssem
                if (state == 0) {
                    // When the list comes to rest at the very top, the stored offset is forced to
                    // 0 and sent again, so the view model sees exactly 0 even if the last
                    // onScrolled value was not.
                    if (!recyclerView.canScrollVertically(-1)) {
                        scrollState = 0
                        panel.viewModel107.dispatch(AwS28S0001000_18(scrollState, 7))
                    }
                    val card = panel.cardView
                    if (card != null) {
                        // The card is fully opaque at rest and half transparent while dragging or
                        // settling.
                        ViewUtils5.setAlpha(card, 1.0f)
                    }
                } else if (state == 1 || state == 2) {
                    val card = panel.cardView
                    if (card != null) {
                        ViewUtils5.setAlpha(card, 0.5f)
                    }
                }
            }
            1 -> {
                val fragment = host as PhotoViewerFragment
                if (state == 0) {
                    val prevState = scrollState
                    // A final page resync is done only when the idle state ends real motion; for
                    // example, the sequence 1, 2, 0 selects the snapped page at 0, while a
                    // repeated 0 does not.
                    if (prevState == 2 || prevState == 1) {
                        val recycler = fragment.recyclerView
                        if (recycler != null) {
                            val snapView = RecyclerScroller2.findSnapView(recycler, fragment.snapHelper)
                            if (snapView != null) {
                                val layoutManager = recyclerView.layoutManager
                                if (layoutManager != null) {
                                    fragment.setCurrentPage(layoutManager.getPosition(snapView))
                                }
                            }
                        }
                    }
                    fragment.isProgrammaticScroll = false
                } else if (state == 1) {
                    if (scrollState == 0) {
                        // Called only when dragging starts from rest, not when a settle is
                        // interrupted by a new drag.
                        fragment.onScrollIdle()
                    }
                } else if (state == 0) {
                    fragment.isProgrammaticScroll = false
                }
                // Saved last so the next call can compare against this state.
                scrollState = state
            }
            2 -> {
                val popup = host as PagedVoucherPopup
                if (state == 0) {
                    val prevState = scrollState
                    if (prevState == 2 || prevState == 1) {
                        val pagerSnapView = RecyclerScroller2.findSnapView(popup.recyclerView, popup.snapHelper)
                        if (pagerSnapView != null) {
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager != null) {
                                popup.selectPage(layoutManager.getPosition(pagerSnapView))
                            }
                        }
                    }
                    popup.isProgrammaticScroll = false
                } else if (state == 1) {
                    if (scrollState == 0) {
                        ((popup as VoucherPopup).pageSelectListeners as ArrayList<PageSelectListener>).forEach { it.onSelected() }
                    }
                } else if (state == 0) {
                    popup.isProgrammaticScroll = false
                }
                scrollState = state
            }
            else -> super.onScrollStateChanged(recyclerView, state)
        }
    }
}
