/*
 * Function reference that subscribes its receiver to three EventBus13 event names: creator gift
 * clicks, loaded creator banners and creator gift panel item updates. The receiver must be a
 * GiftAnchorPanelGiftPageCenterAssemCompose. The call returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterJsSubscriberRef extends FunctionReferenceBase implements Function0 {
    public RegisterJsSubscriberRef(Object obj) {
        super(0, obj, GiftAnchorPanelGiftPageCenterAssemCompose.class, "registerJsEventSubscriber", "registerJsEventSubscriber()V", 0);
    }

    @Override
    public final Object invoke() {
        GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose = (GiftAnchorPanelGiftPageCenterAssemCompose) this.receiver;
        // getClass() throws NullPointerException on a null receiver before any subscription is
        // made.
        giftAnchorPanelGiftPageCenterAssemCompose.getClass();
        EventBus13.subscribe("gift_clicked_by_creator", giftAnchorPanelGiftPageCenterAssemCompose);
        EventBus13.subscribe("creator_banner_loaded", giftAnchorPanelGiftPageCenterAssemCompose);
        EventBus13.subscribe("live_update_creator_gift_panel_item", giftAnchorPanelGiftPageCenterAssemCompose);
        return Unit.INSTANCE;
    }
}
