/*
 * Tracks the shopping-bag icon bubble. Showing it marks the slot bubble as shown, posts a task to
 * the slot and logs the step, while dismissing it only logs.
 */
package app.ui

import kotlin.jvm.internal.AwS563S0100000_1

class BubbleEventListener(
    private val widget: EcProductBeforeLiveWidget
) : PopupDismissListener5 {
    override fun onDismiss() {
        ShoppingBagEventLogger.logShoppingBagStep("ec_icon_bubble_hidden")
    }

    override fun onShow() {
        val slotModel = widget.slotViewModel
        // With no slot view model, the flag is skipped, but the post and the log still run.
        if (slotModel != null) {
            slotModel.bubbleShown = true
        }
        SlotPoster.post(widget.slot, AwS563S0100000_1(widget, 381))
        ShoppingBagEventLogger.logShoppingBagStep("ec_icon_bubble_show")
    }
}
