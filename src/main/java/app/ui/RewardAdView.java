/*
 * Contract for a reward ad view: attached into a FrameLayout with its host, bound to a model,
 * prepared, paused or resumed, and given a player callback.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel;

public interface RewardAdView {
    void attach(FrameLayout frameLayout, RewardAdHost rewardAdHost);

    void bindModel(GmtRewardAdModel gmtRewardAdModel);

    VideoPlayer5 getVideoPlayer();

    void onPause();

    void onResume();

    void prepare();

    void setPlayerCallback(RewardPlayerCallback rewardPlayerCallback);
}
