/*
 * Debounced (300 ms) handler that opens the popup card's bid-panel addressPaymentSchema through
 * SmartRouter, using the AuctionBidView only to supply a context. Unlike the wallet listeners it
 * records no tracking event, and a null auction data, bid panel or schema ends the click silently.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.BidPanel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

public final class PopupAddressClickListener extends DebouncedClickListener13 {
    public final AuctionBidView contextProvider;
    public final PopupCardVO popupCard;

    public PopupAddressClickListener(PopupCardVO popupCardVO, AuctionBidView auctionBidView) {
        super((long)300);
        popupCard = popupCardVO;
        contextProvider = auctionBidView;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // Auction data is fetched from the stored card at click time, not at construction, so
            // any change to that card made in between is seen.
            AuctionData auctionData = popupCard.getAuctionData();
            if (auctionData != null) {
                BidPanel bidPanel = auctionData.bidPanel;
                if (bidPanel != null) {
                    String addressPaymentSchema = bidPanel.addressPaymentSchema;
                    if (addressPaymentSchema != null) {
                        SmartRouter.buildRoute(contextProvider.getContext(), addressPaymentSchema).open();
                    }
                }
            }
        }
    }
}
