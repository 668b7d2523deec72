/*
 * Debounced wallet-button handler for the max-bid fragment: it records a "wallet" button event,
 * then follows the fragment's view model to the popup card's bid panel and opens its
 * addressPaymentSchema through SmartRouter. The 300 ms interval is measured against the click time
 * shared by every DebouncedClickListener13, so a click within 300 ms of any accepted debounced
 * click is dropped.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsMaxBidFragment;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.BidPanel;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;

public final class BidWalletClickListener extends DebouncedClickListener13 {
    public final UsMaxBidFragment fragment;

    public BidWalletClickListener(UsMaxBidFragment usMaxBidFragment) {
        super((long)300);
        fragment = usMaxBidFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // The event is tracked before the route lookup, so it is recorded even when a link in
            // the chain is null and nothing opens.
            fragment.trackButtonEvent("wallet", false);
            UsBidViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                UsPopupCardVO popupCard = viewModel.popupCard;
                if (popupCard != null) {
                    AuctionData auctionData = popupCard.getAuctionData();
                    if (auctionData != null) {
                        BidPanel bidPanel = auctionData.bidPanel;
                        if (bidPanel != null) {
                            String addressPaymentSchema = bidPanel.addressPaymentSchema;
                            if (addressPaymentSchema != null) {
                                SmartRouter.buildRoute(fragment.getContext(), addressPaymentSchema).open();
                            }
                        }
                    }
                }
            }
        }
    }
}
