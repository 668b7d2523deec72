/*
 * Enables FYP feed dispatch when the second argument, the new fragment name, matches
 * FeedRecommendFragment through a0.LJJIIJZLJL, and disables it for any other name.
 */
package app.ui;

import kotlin.text.a0;

public final class FeedFragmentChangeListener implements FragmentChangeListener {

    @Override
    public final void onFragmentChange(String str, String str2, boolean z) {
        if (a0.LJJIIJZLJL(str2, "FeedRecommendFragment", false)) {
            BizDispatcher.INSTANCE.enable(BizType.BIZ_FYP_FEED);
            return;
        }
        BizDispatcher.INSTANCE.disable(BizType.BIZ_FYP_FEED);
    }
}
