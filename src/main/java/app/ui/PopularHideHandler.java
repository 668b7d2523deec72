/*
 * On hide, sends a feed-hidden signal to the fragment's popular-to-FYP ability. This happens only
 * when the popular content ability is present and reports the hide as neither already handled nor
 * blocked. Each ability is looked up in the scope of the same fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.popularfeed.ui.FeedPopularFragment;
import com.ss.android.ugc.aweme.popularfeed.ui.IPopularContentAssemAbility;
import com.ss.android.ugc.aweme.popularfeed.ui.IPopularToFYPAssemAbility;

public final class PopularHideHandler extends BaseHideListener {
    public final FeedPopularFragment fragment;

    public PopularHideHandler(FeedPopularFragment feedPopularFragment) {
        this.fragment = feedPopularFragment;
    }

    @Override
    public void onHide() {
        IPopularContentAssemAbility iPopularContentAssemAbility = (IPopularContentAssemAbility) AbilityRegistry.getAbility(AbilityScope.scopeOf(this.fragment, null), IPopularContentAssemAbility.class, null);
        // If the content ability is missing or reports the hide as already handled, nothing
        // further happens.
        if (iPopularContentAssemAbility != null && !iPopularContentAssemAbility.isHideHandled()) {
            IPopularContentAssemAbility contentAbility = (IPopularContentAssemAbility) AbilityRegistry.getAbility(AbilityScope.scopeOf(this.fragment, null), IPopularContentAssemAbility.class, null);
            // A blocked hide stops here, so the FYP ability is never looked up.
            if (contentAbility != null && !contentAbility.isHideBlocked()) {
                // A missing FYP ability drops the notification; no fallback runs.
                IPopularToFYPAssemAbility iPopularToFYPAssemAbility = (IPopularToFYPAssemAbility) AbilityRegistry.getAbility(AbilityScope.scopeOf(this.fragment, null), IPopularToFYPAssemAbility.class, null);
                if (iPopularToFYPAssemAbility != null) {
                    iPopularToFYPAssemAbility.onFeedHidden();
                }
            }
        }
    }
}
