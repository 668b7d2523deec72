/*
 * Click listener built around the gift-sub hint dialog it acts on.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscribeGiftSubHintDialog;

public final class GiftSubHintClickListener implements View.OnClickListener {
    public final SubscribeGiftSubHintDialog dialog;

    public GiftSubHintClickListener(SubscribeGiftSubHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // getClass makes a null dialog fail here with a NullPointerException.
        this.dialog.getClass();
        throw null;
    }
}
