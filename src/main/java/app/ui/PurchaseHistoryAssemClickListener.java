/*
 * Handles debounced clicks on the gift subscription purchase history assem, with 300 passed as the
 * base's interval. A click asks the send view model to open purchase history and then logs a
 * history click event. The event carries the room id from the gift send state, which is looked up
 * through the source registry on first use and cached on the assem.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSubPurchaseHistoryAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;

public final class PurchaseHistoryAssemClickListener extends DebouncedClickListener9 {
    public final GiftSubPurchaseHistoryAssem assem;

    public PurchaseHistoryAssemClickListener(GiftSubPurchaseHistoryAssem assem) {
        super(300L);
        this.assem = assem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view skips both the navigation and the event.
        if (view != null) {
            Context context = assem.getContext();
            if (context != null) {
                ((SubGiftSendVM) assem.vmLazy.getValue()).openPurchaseHistory(context);
            }

            // The event is built and sent even when the context was null and nothing was opened.
            SendQuantityInitializer sendInit = new SendQuantityInitializer(((SubGiftSendVM) assem.vmLazy.getValue()).getTracker(), false, false);
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscription_history_click");

            GiftSubPurchaseHistoryAssem instance = assem;

            // Resolve and cache the gift send source on first use
            if (instance.source == null) {
                SourceBinding binding = SourceRegistry.findBinding(AbilityRegistry.getScope(instance), "source_default_key", GiftSendState.class, (Object) null);
                instance.source = binding != null ? (GiftSendState) binding.getSource() : null;
            }
            GiftSendState state = instance.source;

            // Room id falls back to the empty string when the state or its roomIdStr is null, so
            // room_id is put in every case.
            String roomId = "";
            if (state != null) {
                String roomIdStr = state.roomIdStr;
                if (roomIdStr != null) {
                    roomId = roomIdStr;
                }
            }

            event.putValue(roomId, "room_id");
            event.putValue("subscription_gift_sub_detail_page", "enter_from");

            // The initializer adds fields from the view model's tracker to the event; it has to
            // run before send for them to be included.
            sendInit.invoke(event);
            event.send();
        }
    }
}
