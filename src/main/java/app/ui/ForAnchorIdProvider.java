/*
 * Zero-argument function bound to one send-status dialog that returns its anchorId on each invoke.
 * The retry listener passes it as the lazy provider for for_anchor_id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;

import kotlin.jvm.functions.Function0;

public final class ForAnchorIdProvider extends Lambda implements Function0 {
    public final SubscriptionGiftSendStatusDialog dialog;

    public ForAnchorIdProvider(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        super(0);
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.dialog.anchorId;
    }
}
