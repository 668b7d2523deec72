/*
 * A one-shot global-layout callback that places a photo count indicator below a measured view,
 * then records that offset and the safe-area height in the indicator's view model.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoNumIndicatorAssem

class PhotoNumIndicatorLayoutListener(
    private val view: View,
    private val useHeight: Boolean,
    private val assem: PhotoNumIndicatorAssem,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver?.let {
            // Unregistering first means the callback runs once per registration.
            it.removeOnGlobalLayoutListener(this)
            ObserverListenerHook.onListenerRemoved(it, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        val h = if (useHeight) view.height else 0
        // Example: if the view height is 80 px and 12.dp converts to 36 px, top is 116; with
        // useHeight false, top is 36.
        val top = h + DimensionUtils2.toPx(12.dp)
        if (assem.photoNumIndicatorVM2.state.currentIndex <= 0) {
            assem.indicatorView?.let { MarginUtils.applyTopMargin(top, it) }
        }
        val model = assem.photoNumIndicatorVM2
        val ability = assem.screenComponentLazy.value
        model.setState { copy(statusBarHeight = top, safeAreaBottomHeight = ability?.safeAreaHeight ?: 0) }
    }

}
