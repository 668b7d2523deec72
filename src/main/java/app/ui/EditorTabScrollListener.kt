/*
 * Reacts to scroll changes of the editor tab layout for EditorTabPresenter2, reading and writing
 * its fields directly. The first change logs a slide event. After that, every change keeps
 * scrollNotEnd in step with isBottomReached. It also fades the tab content view in or out as the
 * layout reaches or leaves its bottom, flipping isAtBottom and bottomScrollState.
 */
package app.ui

import Y.ARunnableS98S0100000_13

class EditorTabScrollListener(private val presenter: EditorTabPresenter2) : ListenerNotifiable {

    /**
     * Only scroll position changes matter here; the other callbacks do nothing.
     */
    override fun onScrollStart() = Unit
    override fun onScrollEnd() = Unit
    override fun onScrollStop() = Unit
    override fun onScrollFlag(scrollFlag: Int) = Unit

    override fun onScrollChanged(scrollY: Int) {
        // Without a short-video context, creation_id and shoot_way are put as null. The flag is
        // set after tracking.
        if (!presenter.hasReportedSlide) {
            val context = presenter.viewModel.shortVideoContext
            val eventParams = EventParams7().apply {
                putString("creation_id", context?.creationId)
                putString("shoot_way", context?.shootWay)
                putString("enter_from", "shoot_page_edit_tab")
                CreativeEventHelper.appendParams(context?.creativeModel, this)
            }
            EventLogger13.trackEventAll("slide_on_editor_tab", eventParams.params)
            presenter.hasReportedSlide = true
        }
        // A null result leaves scrollNotEnd alone. Values are written only when they differ,
        // because setting a MutableLiveData value notifies observers even when it is unchanged.
        val bottomReached = presenter.isBottomReached()
        if (presenter.isAtBottom) {
            if (bottomReached == true && presenter.scrollNotEnd.value != true) {
                presenter.scrollNotEnd.value = true
            } else if (bottomReached == false && presenter.scrollNotEnd.value != false) {
                presenter.scrollNotEnd.value = false
            }
        }
        // canScrollVertically(1) is false when no more downward scroll is left. The inner
        // isAtBottom check makes the fade-in and state writes run only on that transition.
        if (!presenter.scrollView!!.canScrollVertically(1)) {
            if (presenter.isAtBottom) {
                // 滑动到底部
                presenter.tabContentView?.let { callbackView ->
                    ViewHelper.setVisibility(0, callbackView)
                    // The view is made visible before its alpha animates to 1 over 250 ms.
                    callbackView.animate()
                        .alpha(1f)
                        .setDuration(250)
                        .setInterpolator(Interpolators.standard())
                        .start()
                }
                presenter.scrollNotEnd.value = true
                presenter.bottomScrollState.value = true
            }
            presenter.isAtBottom = false
        } else if (!presenter.isAtBottom) {
            presenter.tabContentView?.let { callbackView ->
                callbackView.animate()
                    .alpha(0f)
                    .setDuration(250)
                    .setInterpolator(Interpolators.standard())
                    .withEndAction(ARunnableS98S0100000_13(callbackView, 112))
                    .start()
            }
            // 未滑动到底部
            presenter.bottomScrollState.value = false
            // Resetting this lets the next arrival at the bottom fade the view in again.
            presenter.isAtBottom = true
        }
    }
}
