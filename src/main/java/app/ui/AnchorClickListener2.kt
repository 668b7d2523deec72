/*
 * Handles a debounced tap on a comment anchor by building tracking parameters, refreshing the
 * anchor, navigating from the tapped view, and then posting entrance-click and enter-detail
 * tracking events. Each parameter set comes from the delegate's builder when the experiment is
 * enabled and that builder is an AnchorEventBuilder, and otherwise from the AnchorEventBuilder2
 * factories.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.platform.AnchorEventCenter

class AnchorClickListener2(
    private val anchorItem: AnchorItem,
    private val commentView: CommentAnchorView,
    private val anchorContext: AnchorContext,
    private val eventCenter: AnchorEventCenter?
) : DebouncedClickListener2(700L) {

    override fun onDebouncedClick(view: View?) {
        // A null view ends the click with no refresh, no navigation and no events.
        view?.let {
            val anchorEventBuilder = anchorItem.getDelegate().getEventBuilder()
            // Fallback parameters record click_method as click_anchor and whether the context's
            // first anchor holds more than one point of interest.
            val builder = if (AnchorExpHelper.isEnabled() && anchorEventBuilder is AnchorEventBuilder) {
                anchorEventBuilder.buildEvent(anchorItem)
            } else {
                AnchorEventBuilder2.create(
                    anchorContext,
                    anchorItem,
                    CommentAnchorView.hasMultiPoi(anchorContext)
                ).apply {
                    putString("click_method", "click_anchor")
                }
            }
            anchorItem.refreshAnchor(builder)

            // The delegate's builder is read again so the click parameters follow the same rule as
            // the refresh parameters; the true flag and the click_anchor label go into the click
            // event.
            val delegateBuilder = anchorItem.getDelegate().getEventBuilder()
            val clickBuilder = if (AnchorExpHelper.isEnabled() && delegateBuilder is AnchorEventBuilder) {
                delegateBuilder.buildClickEvent(anchorItem, true)
            } else {
                AnchorEventBuilder2.createClick(
                    anchorItem,
                    anchorContext,
                    "click_anchor",
                    CommentAnchorView.hasMultiPoi(anchorContext)
                )
            }
            anchorItem.navigateAnchor(it, clickBuilder)

            val clickCenter = eventCenter
            val fillClickParams = commentClickBatchAction
            // Both tracking events need the experiment on and a registered event; a null
            // eventCenter still fills the parameters but posts nothing.
            if (AnchorExpHelper.isEnabled()) {
                val trackEvent = AnchorEventRegistry.obtain("event_entrance_click")
                if (trackEvent != null) {
                    fillClickParams(trackEvent)
                    clickCenter?.postEvent(trackEvent, anchorItem)
                }
            }

            val detailCenter = eventCenter
            val fillDetailParams = commentDetailEnterBatchAction
            if (AnchorExpHelper.isEnabled()) {
                val trackEvent = AnchorEventRegistry.obtain("event_enter_detail")
                if (trackEvent != null) {
                    fillDetailParams(trackEvent)
                    detailCenter?.postEvent(trackEvent, anchorItem)
                }
            }
        }
    }
}
