/*
 * Handles a tap on one showcase product chip. When the shop-window maker's pending flag is set, it
 * clears the flag, posts the maker's click runnable with a 300L delay and opens the product panel,
 * whose callback sets the flag again. When AnchorExpHelper is enabled, it also sends
 * entrance-click and enter-detail events to the component's event center.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker

// 橱窗商品点击回调
class AnchorClickHandler2(
    val anchor: AnchorItem,
    val product: AnchorProductInfoModel,
    params: ParamsBuilder,
    val index: Int,
    val component: AnchorListComponent
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The cast holds because AnchorListComponent builds this handler only for
        // ShopWindowAnchorMaker items.
        val maker = anchor as ShopWindowAnchorMaker
        // The flag gates repeat taps: until the panel callback sets it back to true, further taps
        // skip the panel.
        if (maker.isClickPending) {
            maker.isClickPending = false
            MainHandlerHolder.postDelayed(300L, maker.clickRunnable)
            maker.panelHost.showProduct(view, product, index, maker.anchorContext) { maker.isClickPending = true }
        }
        if (AnchorExpHelper.isEnabled()) {
            (AnchorEvents.obtain("event_entrance_click") as EntranceClickEvent?)?.let { event ->
                event.trigger = "click_anchor"
                event.isClick = true
                // The event center is null unless the experiment was on and a fragment existed
                // when the component was built, so the event is dropped in that case.
                component.eventCenter?.onAnchorEvent(event, anchor)
            }
            (AnchorEvents.obtain("event_enter_detail") as EnterDetailEvent?)?.let { event ->
                event.trigger = "click_anchor"
                event.isClick = true
                component.eventCenter?.onAnchorEvent(event, anchor)
            }
        }
    }
}
