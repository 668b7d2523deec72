/*
 * Runs once on the next global layout to place the slide indicator below a measured view, then
 * stores that top offset and the screen's safe-area height in the assem's view model.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem

class PhotoSlideLayoutListener(
    private val view: View,
    private val useHeight: Boolean,
    private val assem: FeedPhotoSlideAssem
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver?.let {
            it.removeOnGlobalLayoutListener(this)
            ObserverListenerHook.onListenerRemoved(it, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        val h = if (useHeight) view.height else 0
        val top = h + DimensionUtils2.toPx(12.dp)
        // The margin is applied only while the index is 0 or less, but the state update below
        // always runs.
        if (assem.viewModel.state.currentIndex <= 0) {
            assem.indicatorView?.let { MarginUtils.applyTopMargin(top, it) }
        }
        val model = assem.viewModel
        val ability = assem.screenComponentLive.value
        model.setState { copy(statusBarHeight = top, safeAreaBottomHeight = ability?.safeAreaHeight ?: 0) }
    }
}
