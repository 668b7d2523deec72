/*
 * Handles swipe gestures for a PdpBodyWidget, using widget.initialFlag as a flag. onSwipeStart
 * sets it, onRefresh does nothing until it is set, and onDismiss reattaches the host fragment only
 * while it is unset. A refresh shows the view model's toast and, when a tracker with an impression
 * data source exists, dispatches an event carrying the entrance info.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget
import kotlin.jvm.internal.AwS36S2100000_18

class PdpWidgetRefreshListener(
    private val widget: PdpBodyWidget
) : SwipeListener {

    override fun onRefresh() {
        if (!widget.initialFlag) return
        val toastBuilder = ToastBuilder(widget.hostFragment)
        toastBuilder.setText(
            widget.getViewModel()
                .getToastMessage()
        )
        toastBuilder.show()

        val eventTracker = widget.getViewModel().eventTracker
        if (eventTracker != null) {
            // The view model is fetched again for each use, so the tracker and the entrance info
            // come from separate getViewModel calls.
            val entranceInfo = widget.getViewModel().getEntranceInfo()
            eventTracker.getImpressionDataSource()?.let { impressionDataSource ->
                EventDispatcher.dispatch(
                    impressionDataSource,
                    DialogConfig(),
                    AwS36S2100000_18(eventTracker, entranceInfo, 9)
                )
            }
        }
    }

    override fun onDismiss() {
        if (!widget.initialFlag) {
            widget.getViewModel().attachFragment(WidgetUtils.getHostContext(widget), widget.hostFragment)
        }
    }

    override fun onSwipeStart() {
        widget.initialFlag = true
    }

    override fun canIntercept(): Boolean {
        // Interception is allowed only while the product is unavailable.
        return widget.getViewModel().isProductUnavailable()
    }
}
