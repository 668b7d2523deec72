/*
 * Turns each gift page event into a view model call and can be passed wherever a (GiftPageEvent)
 * -> Unit callback is expected.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel

public class GiftPageEventHandler(
    private val receiver: GiftAnchorPanelGiftPageCenterViewModel,
) : (GiftPageEvent) -> Unit {
    @Override
    public override fun invoke(e: GiftPageEvent) {
        if (e is BannerVisibilityEvent) {
            val z: Boolean = e.visible
            // The cast throws ClassCastException if the view model state is another type.
            val fetchingInfo: LoadState3<Any> = (receiver.state as GiftAnchorPanelGiftPageState).fetchingInfo
            // Visibility triggers a fetch only before any load has started; later visibility
            // events are dropped without updating bannerVisible.
            if (fetchingInfo == AsyncUninitialized) {
                receiver.bannerVisible = z
                receiver.fetchGiftPage()
            }
        } else if (e is PanelActionDismiss) {
            receiver.fetchGiftPage()
        } else if (e is PanelActionRefresh) {
            receiver.refreshGiftPage()
        } else if (e is JsInteractionEvent) {
            receiver.handleJsEvent(e.jsEvent)
        } else if (e is ListGiftClickEvent) {
            // Only the gift id is forwarded, with null as the second argument.
            receiver.onGiftClick(e.item.giftId, null)
        } else {
            // Any other event type throws.
            throw NoWhenBranchException()
        }
    }
}
