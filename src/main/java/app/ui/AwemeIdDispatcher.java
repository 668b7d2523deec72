/*
 * When a digg animation ends, finds the item now shown in the view pager and opens the component's
 * digg panel for it, passing along the animator that finished.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeDiggComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class AwemeIdDispatcher implements DiggAnimationListener {
    public final VibeDiggComponent component;

    public AwemeIdDispatcher(VibeDiggComponent vibeDiggComponent) {
        this.component = vibeDiggComponent;
    }

    @Override
    public final void onAnimationEnd(PostModeDiggAnimator postModeDiggAnimator) {
        String aid;
        // The view pager ability is resolved lazily and may be absent, in which case no current
        // item is known.
        IViewPagerComponentAbility iViewPagerComponentAbility = (IViewPagerComponentAbility) this.component.viewPagerAbilityLazy.getValue();
        Aweme aweme = iViewPagerComponentAbility != null ? iViewPagerComponentAbility.getCurrentAweme() : null;
        VibeDiggComponent vibeDiggComponent = this.component;
        // With no current item or no id, an empty string is passed, so showDiggPanel still runs.
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }
        vibeDiggComponent.showDiggPanel(aid, postModeDiggAnimator);
    }
}
