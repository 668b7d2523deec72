/*
 * Close action for the post category fragment. It reports a "live" event with the fragment's
 * source, then passes the fragment's isLoading flag to the feed ability registered for its scope,
 * if there is one. Last, it dismisses the fragment.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment;

public final class PostCategoryCloseListener implements View.OnClickListener {
    public final SubSpacePostCategoryFragment fragment;

    public PostCategoryCloseListener(SubSpacePostCategoryFragment subSpacePostCategoryFragment) {
        this.fragment = subSpacePostCategoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubSpaceTrackerA.report("live", this.fragment.source);
        // The ability is looked up on each click; when none is found, the loading flag is simply
        // not passed on.
        SubSpaceFeedAbility subSpaceFeedAbility = AbilityRegistry.getAbility(AbilityScope.scopeOf(this.fragment, null), SubSpaceFeedAbility.class, null);
        if (subSpaceFeedAbility != null) {
            subSpaceFeedAbility.setLoading(this.fragment.isLoading);
        }
        // dismissAllowingStateLoss lets the dismissal proceed even after the host's state has been
        // saved.
        this.fragment.dismissAllowingStateLoss();
    }
}
