/*
 * Callback contract that receives the resulting AuctionModel when a bid finishes.
 */
package app.ui;

public interface BidOutcomeListener {
    void onBidOutcome(AuctionModel auctionModel);
}
