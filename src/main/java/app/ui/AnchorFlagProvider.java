/*
 * Zero-argument function bound to one send-status dialog that returns the dialog's isAnchor flag,
 * read afresh on every invoke rather than when the function is built.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscriptionGiftSendStatusDialog;

import kotlin.jvm.functions.Function0;

public final class AnchorFlagProvider extends Lambda implements Function0 {
    public final SubscriptionGiftSendStatusDialog dialog;

    public AnchorFlagProvider(SubscriptionGiftSendStatusDialog subscriptionGiftSendStatusDialog) {
        // Passes arity 0 to the Kotlin Lambda base.
        super(0);
        this.dialog = subscriptionGiftSendStatusDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.dialog.isAnchor;
    }
}
