/*
 * Subscribes the page to native "page_visible" events when bound, with PageVisibilityCallback
 * walking the list. It keeps the returned key so onUnbind cancels exactly that subscription.
 */
package app.ui

import kotlin.jvm.internal.AwS556S0100000_29

/**
 * Mix Mall page component
 * Forwards page visibility events to the view holders of the list
 */
class MixMallPageFragment : BaseMixMallPresenter() {
    val recyclerLazy = LazyFactory2.create(AwS556S0100000_29(this, 314))

    var visibleListenerKey: String? = null

    fun getRecycler(): MixMallNestedRecyclerView {
        return recyclerLazy.getValue() as MixMallNestedRecyclerView
    }

    override fun onBind() {
        visibleListenerKey = mixContext().eventCenter().subscribe(
            "page_visible",
            PageVisibilityCallback(this),
            EventSource.NATIVE,
            EventArgs.defaultArgs()
        )
    }

    override fun onUnbind() {
        // A null key means the page was never bound or is already unbound, so repeated onUnbind
        // calls do nothing.
        val key = visibleListenerKey ?: return
        mixContext().eventCenter().unsubscribe(
            "page_visible",
            key,
            EventSource.NATIVE,
            EventArgs.defaultArgs()
        )
        visibleListenerKey = null
    }
}
