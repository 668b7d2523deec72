/*
 * Adapter reading the video and the raw ad from the presenter host's ad info on every call, so
 * results follow whatever the host currently holds.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.Video;

/** 视频信息适配器 */
public final class InfoProviderImpl implements VideoInfoContract {
    public final RewardAdPresenterImpl host;

    public InfoProviderImpl(final RewardAdPresenterImpl rewardAdPresenterImpl) {
        this.host = rewardAdPresenterImpl;
    }

    @Override
    public final Video getVideo() {
        return host.host.getAdInfo().getVideo();
    }

    @Override
    public final AwemeRawAd getRawAd() {
        return host.host.getAdInfo().getRawAd();
    }
}
