/*
 * Debounced click handler for the purchase history button in a list row. It takes the context from
 * the holder's root view and asks the holder's send view model to open purchase history. It does
 * nothing if the view, the context or the view model is null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;

public final class PurchaseHistoryRowClickListener extends DebouncedClickListener9 {
    public final PurchaseHistoryViewHolder holder;

    public PurchaseHistoryRowClickListener(PurchaseHistoryViewHolder holder) {
        super(300L);
        this.holder = holder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            Context context = holder.rootView.getContext();
            if (context != null) {
                SubGiftSendVM sendVm = holder.sendVm;
                if (sendVm != null) {
                    sendVm.openPurchaseHistory(context);
                }
            }
        }
    }
}
