/*
 * Task that creates the ad web Spark fragment and preloads four layouts against the container's
 * activity. checkState reports READY until prepare has stored a fragment and DONE afterwards, so
 * one prepare call per instance completes it.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.hybrid.spark.page.SparkFragment;
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.web.AdWebSparkService;
import com.ss.android.ugc.tiktok.lite.R;

public final class CreateFragmentTask implements PreWarmTask {
    public final PreWarmContainer container;
    public SparkFragment fragment;

    public CreateFragmentTask(PreWarmContainer preWarmContainer) {
        this.container = preWarmContainer;
    }

    @Override
    public final String prepare(PreWarmContext preWarmContext) {
        this.fragment = AdWebSparkService.getInstance().createFragment();
        // Calling getClass on a null container throws, even though getActivity itself is static.
        this.container.getClass();
        Activity activity = PreWarmContainer.getActivity();
        // These are the same four layouts that CreateViewTask inflates, so the preload precedes
        // that inflation.
        PageLayoutPrefetcher.preload(R.layout.iz, activity);
        PageLayoutPrefetcher.preload(R.layout.iy, activity);
        PageLayoutPrefetcher.preload(R.layout.feh, activity);
        PageLayoutPrefetcher.preload(R.layout.im, activity);
        return getTag();
    }

    @Override
    public final TaskState4 checkState(PreWarmContext preWarmContext) {
        // Only the fragment decides the state; a missing activity does not hold this task back.
        if (this.fragment != null) {
            return TaskState4.DONE;
        }
        return TaskState4.READY;
    }

    @Override
    public final String getTag() {
        return "IABPreWarm_createFragment";
    }

    @Override
    public final PreWarmType getType() {
        return PreWarmType.COMMON;
    }
}
