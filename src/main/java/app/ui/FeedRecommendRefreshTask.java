/*
 * Refresh step for a FeedRecommendFragment. When preloaded Awemes are cached and the optimized
 * path is on, it posts a FragmentRunnable for the fragment to the UI thread; otherwise it does
 * nothing.
 */
package app.ui;

import app.runnable.FragmentRunnable;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment;

import java.util.List;

public final class FeedRecommendRefreshTask implements FeedRefreshTask {
    public final FeedRecommendFragment this$0;

    public FeedRecommendRefreshTask(FeedRecommendFragment feedRecommendFragment) {
        this.this$0 = feedRecommendFragment;
    }

    @Override // app.ui.FeedRefreshTask
    public final void execute() {
        List<Aweme> list = FeedPreloadCache.cachedAwemes;
        if (list != null && !list.isEmpty()) {
            PerformanceOptAppDiffHelper.INSTANCE.getClass();
            if (PerformanceOptAppDiffHelper.isOptimized(false)) {
                FeedRecommendFragment feedRecommendFragment = this.this$0;
                // A device config request that is still pending stops the post.
                if (feedRecommendFragment.pendingDeviceConfigRequest) {
                    return;
                }
                Activity activity = feedRecommendFragment.getActivity();
                // getActivity is null once the fragment is detached, and then nothing is posted.
                if (activity != null) {
                    activity.runOnUiThread(new FragmentRunnable(feedRecommendFragment, 197));
                    return;
                }
                return;
            }
        }
    }
}
