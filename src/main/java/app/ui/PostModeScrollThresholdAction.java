/*
 * Function that, once a reported value reaches a threshold, deactivates the PostModeDetailFragment
 * held by a host's page adapter.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.ui.CommonPageFragment;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostModeScrollThresholdAction extends LambdaBase implements Function1 {
    public final double threshold;
    public final FragmentHost2 host;

    public PostModeScrollThresholdAction(double threshold, FragmentHost2 fragmentHost2) {
        super(1);
        this.threshold = threshold;
        this.host = fragmentHost2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The float argument widens to double for the comparison; with threshold 0.5, an input of
        // 0.6 deactivates and 0.4 does nothing. A non-Number argument throws ClassCastException.
        if (((Number) obj).floatValue() >= this.threshold) {
            HomePageAdapter adapter = this.host.getPageAdapter();
            PostModeDetailFragment postModeDetailFragment = null;
            CommonPageFragment fragment = adapter != null ? adapter.findFragment("PostModeDetailFragment") : null;
            // A missing adapter, no fragment under that tag, or another fragment type all leave
            // nothing to deactivate.
            if (fragment instanceof PostModeDetailFragment) {
                postModeDetailFragment = (PostModeDetailFragment) fragment;
            }
            if (postModeDetailFragment != null) {
                postModeDetailFragment.setActive(false);
            }
        }
        return Unit.INSTANCE;
    }
}
