/*
 * Holds per-page flags for an e-commerce page and updates them from main-thread, non-sticky bus
 * events. A shop-icon visibility event records whether the anchor panel is showing. An
 * order-submit event that arrives while the panel shows sets hasSubmittedOrder.
 * PageQuitEventListener, built here with this instance, later reads these flags when the page
 * quits.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

internal class EcomPageState(featureFlags: Int) {

    val eventCenterProvider: () -> IEventCenter? = EventProcessorProvider
    var eventCenter: IEventCenter? = null

    val eventBus: EventBus = EventBus.getDefault()
    var anchorShowing = false
    var hasSubmittedOrder = false
    var pageEntered = false
    var pageActive = false
    val eventSink: (String, JSONObject) -> Unit = NativeLiveWebControllerProvider

    val eventListener = PageQuitEventListener(state = this)

    @EventSubscriber(
        threadMode = ThreadMode.MAIN,
        sticky = false
    )
    fun onAnchorPanelAction(event: ShopIconVisibilityEvent) {
        if (!LiveFeatureGate.isEnabled(this@EcomPageState.pageActive)) {
            return
        }
        // Any action other than SHOW, including a repeated hide, sets the flag to false.
        anchorShowing = event.action == AnchorPanelAction.SHOW
    }

    @EventSubscriber(
        threadMode = ThreadMode.MAIN,
        sticky = false
    )
    fun onEcOrderSubmitEvent(event: PostableEvent17) {
        if (!LiveFeatureGate.isEnabled(this@EcomPageState.pageActive)) {
            return
        }
        // An order counts only while the panel is showing, and nothing here clears the flag once
        // it is set.
        if (anchorShowing) {
            hasSubmittedOrder = true
        }
    }

}
