/*
 * Reward ad callbacks for show, hide, shown and click, where a true click flag marks a slide.
 */
package app.ui;

public interface RewardAdListener {
    void onHide();

    void onRewardClicked(boolean z);

    void onRewardShown();

    void onShow();
}
