/*
 * Holds a fixed pairing of a reward card view with its ad host.
 */
package app.ui;

public final class RewardAdPair {
    public final RewardCardView view;
    public final RewardAdHost host;

    public RewardAdPair(RewardCardView view2, RewardAdHost host2) {
        this.view = view2;
        this.host = host2;
    }
}
