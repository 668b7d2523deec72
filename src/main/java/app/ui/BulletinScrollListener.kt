/*
 * Reacts to RecyclerView scrolling for one of several owning screens, chosen by the mode fixed at
 * construction. The owner is kept untyped in state and cast to whatever class the current mode
 * expects, so an owner of the wrong class throws on the first callback. Scroll events drive emoji
 * chip selection, child scaling, showing or hiding a scroll-state view and an unread indicator.
 * Scroll-state changes matter only to mode 2, which reports a drag, and every other case defers to
 * the base listener.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinUnreadIndicatorAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.emojiselect.BulletinEmojiSelectSheetListAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.sharemusic.BulletinShareMusicListAssem
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem
import com.ss.android.ugc.tiktok.lite.R

open class BulletinScrollListener : ScrollListenerBase {
    /**
     * Owner object whose concrete class depends on mode; this class only reads it and never
     * replaces it.
     */
    @JvmField
    var state: Any?

    @JvmField
    val mode: Int

    constructor(component: Any?, mode: Int) : super() {
        this.mode = mode
        this.state = component
    }

    @Override
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.mode) {
            0 -> {
                if (dy == 0) return
                val assem = this.state as BulletinEmojiSelectSheetListAssem
                // Reads the layout manager from the assem's own list rather than from the
                // recyclerView argument, and requires it to be a LinearLayoutManager.
                val layoutManager = (assem.recyclerView.value as RecyclerView).layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Stops when the position holds no item, such as -1 when nothing is visible, or
                // when that item is not a SelectEmojiItem.
                val diffItems = assem.emojiSelectListener?.items?.getOrNull(firstVisibleItemPosition) as? SelectEmojiItem ?: return
                if (diffItems.emoji == assem.emojiKey) return

                // Select the chip of the group that contains the first visible emoji
                assem.emojiSelectListener?.groups?.forEachIndexed { index, bodyEmojiItem ->
                    if (bodyEmojiItem.key == diffItems.emoji) {
                        // The chip group is looked up in the content view the first time it is
                        // needed and cached in tabChipGroup, so later scrolls skip findViewById.
                        var recyclerView2 = assem.tabChipGroup
                        if (recyclerView2 == null) {
                            val view = assem.getContentView()
                            val findViewById = view?.findViewById<View?>(R.id.cst)
                            assem.tabChipGroup = findViewById as ScrollChipGroup?
                            recyclerView2 = findViewById as ScrollChipGroup?
                        }
                        recyclerView2?.selectChip(index, true, ChipUnselectEvent)
                        return
                    }
                }
            }
            1 -> {
                val childContainer = state as ChildContainer
                for (i2 in 0 until childContainer.childCount) {
                    val childAt = childContainer.getChildAt(i2)
                    // Gaussian falloff of the child's distance from the container's centre, mapped to 0.55..1.0
                    val scaleFactor = 1.0f * Math.pow(2.718281828459045, -(Math.pow(
                        ((childAt.left + childAt.right) / 2 - (childContainer.left + childContainer.right) / 2).toDouble(), 2.0)) / (2 * Math.pow(
                        150.0, 2.0))).toFloat() * 0.45f + 0.55f
                    // Both axes get the same factor. A child centred 150 px from the container's
                    // centre gets exp(-0.5) ≈ 0.607, and 0.607 × 0.45 + 0.55 ≈ 0.82. A child at
                    // the centre stays at 1.0.
                    childAt.applyScaleX(scaleFactor)
                    childAt.applyScaleY(scaleFactor)
                }
            }
            3 -> {
                val layoutManager2 = recyclerView.layoutManager
                if (layoutManager2 !is WrapLinearLayoutManager) {
                    return
                }
                // The view is shown once item 0 has scrolled out. At position 0, or at -1 when
                // nothing is visible, it is hidden.
                if (layoutManager2.findFirstVisibleItemPosition() > 0) {
                    val assem2 = state as BulletinShareMusicListAssem
                    assem2.scrollStateView?.let { ViewUtils.show(it) }
                    return
                }
                val ld = (state as BulletinShareMusicListAssem).scrollStateView ?: return
                ViewUtils.hide(ld)
                return
            }
            4 -> {
                val layoutManager3 = (state as BulletinUnreadIndicatorAssem).linearLayoutManager.value
                val linearLayoutManager = layoutManager3 as LinearLayoutManager?
                if (linearLayoutManager == null) return

                val bulletinUnreadIndicatorAssem = (state as BulletinUnreadIndicatorAssem)
                val findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                val bulletState = bulletinUnreadIndicatorAssem.boardView.state
                val _state = bulletState.getLevel()

                // The flag is true only when the board level is at least 4 and the first visible
                // position is not 0. It is written on every scroll event, even when it has not
                // changed.
                bulletinUnreadIndicatorAssem.visibleState.setValue(java.lang.Boolean.valueOf(_state >= 4 && findFirstVisibleItemPosition != 0))
            }
            else -> {
                super.onScrolled(recyclerView, dx, dy)
                return
            }
        }
    }

    @Override
    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (this.mode) {
            0, 1, 3, 4 -> {
                super.onScrollStateChanged(recyclerView, newState)
            }
            2 -> {
                // Only a change into dragging is reported to the school page. Idle and settling
                // states are ignored, and in this mode the base listener is never called.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
                (state as SelectSchoolPageAssem).onListDragged()
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }
}
