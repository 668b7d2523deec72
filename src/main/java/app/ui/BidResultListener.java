/*
 * Callback contract that receives the resulting UsAuctionModel when a bid finishes.
 */
package app.ui;

public interface BidResultListener {
    void onBidResult(UsAuctionModel usAuctionModel);
}
