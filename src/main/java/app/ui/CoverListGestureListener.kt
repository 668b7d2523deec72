/*
 * Watches single taps on the cover list and reports taps that land on empty space to the assem's
 * view model.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryCoverListAssem

/** 手势监听器，点击空白处触发状态机 */
class CoverListGestureListener(private val recyclerView: PowerList, private val assem: StoryGalleryCoverListAssem) :
    GestureListenerBase() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // A null child means the tap hit blank space; returning true consumes the tap, so the base
        // handler is skipped.
        if (recyclerView.findChildViewUnder(e.x, e.y) == null) {
            assem.viewModel.setState { copy(clickEmptyState = ClickEmptyState("click_empty")) }
            return true
        }
        return super.onSingleTapUp(e)
    }
}
