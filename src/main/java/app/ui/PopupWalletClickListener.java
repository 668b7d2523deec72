/*
 * Debounced (300 ms) wallet handler for the bid popup view: it records a "wallet" button event,
 * then opens the card's bid-panel addressPaymentSchema through SmartRouter with the popup view's
 * context. A null auction data, bid panel or schema ends the click after tracking.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.BidPanel;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;

public final class PopupWalletClickListener extends DebouncedClickListener13 {
    public final BidPopupView popupView;
    public final UsPopupCardVO popupCard;

    public PopupWalletClickListener(BidPopupView bidPopupView, UsPopupCardVO popupCardVO) {
        super((long)300);
        popupView = bidPopupView;
        popupCard = popupCardVO;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // The event is tracked before the schema lookup, so it is recorded even when no route
            // opens.
            popupView.trackButtonEvent("wallet", false);
            AuctionData auctionData = popupCard.getAuctionData();
            if (auctionData != null) {
                BidPanel bidPanel = auctionData.bidPanel;
                if (bidPanel != null) {
                    String addressPaymentSchema = bidPanel.addressPaymentSchema;
                    if (addressPaymentSchema != null) {
                        SmartRouter.buildRoute(popupView.getContext(), addressPaymentSchema).open();
                    }
                }
            }
        }
    }
}
