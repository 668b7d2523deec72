/*
 * Zero-argument function bound to one send-status dialog that returns its anchorId each time it is
 * invoked. The retry click listener hands it to the event builder as the lazy provider for
 * anchor_id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;

import kotlin.jvm.functions.Function0;

public final class AnchorIdProvider extends Lambda implements Function0 {
    public final SubscriptionGiftSendStatusDialog dialog;

    public AnchorIdProvider(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        super(0);
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.dialog.anchorId;
    }
}
