/*
 * Reads the raw ad and the video from the reward model of the container's current ad holder,
 * returning null when either the holder or the model is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.RewardAdModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.ui.RewardAdContainer;

/**
 * 激励广告信息辅助类
 * 负责获取广告数据
 */
public final class RewardAdInfoHelper {

    public final RewardAdContainer container;

    public RewardAdInfoHelper(final RewardAdContainer container) {
        this.container = container;
    }

    /**
     * Reads container.adHost on each call, so a holder set later is picked up; a null holder or a
     * null model both give null.
     */
    public final AwemeRawAd getRawAd() {
        final RewardAdHolder adHost = container.adHost;
        if (adHost != null) {
            final RewardAdModel rewardAdModel = adHost.getRewardAdModel();
            if (rewardAdModel != null) {
                return rewardAdModel.getAwemeRawAd();
            }
        }
        return null;
    }

    /**
     * Same null chain as getRawAd, ending in the model's video.
     */
    public final Video getVideo() {
        final RewardAdHolder adHost = container.adHost;
        if (adHost != null) {
            final RewardAdModel rewardAdModel = adHost.getRewardAdModel();
            if (rewardAdModel != null) {
                return rewardAdModel.getVideo();
            }
        }
        return null;
    }
}
