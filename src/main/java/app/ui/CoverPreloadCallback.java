/*
 * Loads a holder's cover image when a state change reports false, either at once or after a delay
 * set by DelayPolicy. With the policy on, the delay drops to zero when the first cover URL is
 * already in the image cache, and the load is posted to the cover view through HandlerHook as a
 * MergedRunnable built from the holder and the video. A true state does nothing.
 */
package app.ui;

import runnables.MergedRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.List;

public final class CoverPreloadCallback implements StateListener6 {
    public final UserVideoViewHolder holder;
    public final Aweme aweme;

    public CoverPreloadCallback(Aweme aweme, UserVideoViewHolder holder) {
        this.aweme = aweme;
        this.holder = holder;

    }
    @Override
    public final void onStateChanged(boolean state) {
        if (!state) {
            final Video video = this.aweme.getVideo();
            // With the policy off, the cover loads synchronously within this call.
            if (!DelayPolicy.isEnabled()) {
                this.holder.loadCoverImage(video);
                return;
            }
            long delay = DelayPolicy.getDelay();
            Video myVideo = this.aweme.getVideo();
            UrlModel cover;
            List<String> urlList;
            // Only a non-empty cover URL list can shorten the delay; otherwise the DelayPolicy
            // delay stands.
            if (myVideo != null && (cover = myVideo.getCover()) != null && (urlList = cover.getUrlList()) != null
                    && !urlList.isEmpty()) {
                myVideo = this.aweme.getVideo();
                if (myVideo != null) {
                    UrlModel myCover = myVideo.getCover();
                    if (myCover != null) {
                        List<String> myUrlList = myCover.getUrlList();
                        if (myUrlList != null) {
                            // A null or empty first URL also keeps the policy delay.
                            String firstUrl = ListProtector.get(myUrlList, 0);
                            // A cover that is already cached is shown without delay
                            if (firstUrl != null && firstUrl.length() != 0
                                    && ImageCacheChecker.getInstance().isCached(UriProtector.parse(firstUrl))) {
                                delay = 0L;
                            }
                        }
                    }
                }
            }
            GradientImageView myView = this.holder.coverImage;
            if (myView == null) {
                myView = this.holder.coverImage;
            }
            // The video read at the start of this call is the one handed to the delayed runnable,
            // even if the aweme's video changes before it runs.
            HandlerHook.viewPostDelay(myView, new MergedRunnable(this.holder, video, 88), delay);
        }
    }
}
