/*
 * Row holder for PURCHASE_HISTORY items: it finds the history button once at construction, and
 * each bind attaches a debounced listener that sends clicks to the send view model this holder was
 * given.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class PurchaseHistoryViewHolder extends BaseCardViewHolder {
    public final View rootView;
    public final SubGiftSendVM sendVm;
    public final View historyButton;

    public PurchaseHistoryViewHolder(View rootView, SubGiftSendVM sendVm) {
        super(rootView);
        this.rootView = rootView;
        this.sendVm = sendVm;
        this.historyButton = rootView.findViewById(R.id.imt);
    }

    @Override
    public final void bind(int position, RecommendItem2 item) {
        // A new listener is set on every bind; position and item aren't used, so every bound item
        // gives the same action.
        ViewUtils5.setDebouncedClickListener(new PurchaseHistoryRowClickListener(this), historyButton);
    }
}
