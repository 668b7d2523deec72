/*
 * Queue contract for incentive feed ad models; adding a model also supplies a ShowResultCallback
 * for its outcome.
 */
package app.ui;

public interface PendantQueue {
    void enqueue(IncentiveFeedAdsModel incentiveFeedAdsModel, ShowResultCallback showResultCallback);

    void dequeue(IncentiveFeedAdsModel incentiveFeedAdsModel);

    void remove(IncentiveFeedAdsModel incentiveFeedAdsModel);

    void clear();

    boolean isQueued(IncentiveFeedAdsModel model);
}
