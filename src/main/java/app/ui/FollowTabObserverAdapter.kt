/*
 * Adapts a follow-tab lifecycle observer to TabViewCallback. Only setTitle with exactly
 * "Following" triggers refreshFollowTab, and every other callback does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ui.FollowTabViewLifecycleObserver

class FollowTabObserverAdapter(
    val observer: FollowTabViewLifecycleObserver
) : TabViewCallback {

    override fun onSelect() {
    }

    override fun setTitle(title: String) {
        if (title != "Following") return
        observer.refreshFollowTab()
    }

    override fun onRefresh() {
    }

    override fun onHide() {
    }

    override fun updateOffset(offset: Float, isDragging: Boolean, isAnimating: Boolean) {
    }

    override fun onShow() {
    }

}
