/*
 * Switches FYP feed dispatch on when the incoming fragment name matches FeedRecommendFragment
 * through a0.LJJIIJZLJL, and off for every other fragment.
 */
package app.ui;

import kotlin.text.a0;

public final class FeedFragmentChangeTracker implements FragmentChangeListener {

    @Override
    public final void onFragmentChange(String str, String str2, boolean z) {
        if (a0.LJJIIJZLJL(str2, "FeedRecommendFragment", false)) {
            BizDispatcher.INSTANCE.enable(BizType.BIZ_FYP_FEED);
            return;
        }
        BizDispatcher.INSTANCE.disable(BizType.BIZ_FYP_FEED);
    }
}
