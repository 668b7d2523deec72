/*
 * Reacts to layout changes of a view in one of six ways chosen by kind, with target cast to the
 * owner each way needs. onLayoutChange passes every new and old bound to a static helper, though
 * the helpers use at most the new bottom and the view itself. Kinds 1, 2 and 5 unregister on their
 * first call and so act once, while kinds 0, 3 and 4 stay registered and run again on later layout
 * changes. Kinds outside 0 to 5 ignore the event.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.relation.ffp.ui.RecFriendsEmptyFragment;
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent;
import com.ss.android.ugc.profile.business.profile.navbar.ProfileScrollNavbarAnimation;
import com.ss.android.ugc.profile.platform.business.header.business.cta.assemble.ProfileHeaderCTABaseComponent;
import com.ss.android.ugc.profile.platform.business.navbar.base.INavbarBaseAbility;

public class LayoutChangeListener15 implements View.OnLayoutChangeListener {
    public Object target;
    public final int kind;


    public LayoutChangeListener15(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Recomputes the fragment's top margin on every layout change of the watched view, since this
     * kind never unregisters.
     */
    public static final void onLayoutChange0(LayoutChangeListener15 clzz, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((RecFriendsEmptyFragment) clzz.target).updateTopMargin();
    }

    public static final void onLayoutChange1(LayoutChangeListener15 clzz, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so only the first layout change is handled.
        v.removeOnLayoutChangeListener(clzz);
        // Logs the navbar layout's visibility and width, each printed as null when the navbar
        // layout is missing.
        Logger3.log("ProfileScrollNavbarAnimation", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("dismissAnimationEnd show visible: ").append((((ProfileScrollNavbarAnimation)clzz.target).navbarLayout!=null ? Integer.valueOf(((ProfileScrollNavbarAnimation)clzz.target).navbarLayout.getVisibility()) : null)).append("， navbarView width =").append((((ProfileScrollNavbarAnimation)clzz.target).navbarLayout!=null ? Integer.valueOf(((ProfileScrollNavbarAnimation)clzz.target).navbarLayout.getWidth()) : null))));
        // Looks up the navbar ability registered for the center area in this animation's scope;
        // when none is registered the state update is skipped.
        INavbarBaseAbility navbarBaseAbility = ((INavbarBaseAbility) AbilityRegistry.getAbility(AbilityScopes.of((ProfileScrollNavbarAnimation)clzz.target), INavbarBaseAbility.class, NavbarArea.CENTER_AREA.getValue()));
        if (navbarBaseAbility != null) {
            navbarBaseAbility.updateState(false, true);
        }
    }

    public static final void onLayoutChange2(LayoutChangeListener15 clzz, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Same one-shot removal, logging and navbar update as kind 1 under a different message,
        // followed by starting the hide animation.
        v.removeOnLayoutChangeListener(clzz);
        Logger3.log("ProfileScrollNavbarAnimation", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onAnimationStart show  visbile: ").append((((ProfileScrollNavbarAnimation)clzz.target).navbarLayout!=null ? Integer.valueOf(((ProfileScrollNavbarAnimation)clzz.target).navbarLayout.getVisibility()) : null)).append("， navbarView width =").append((((ProfileScrollNavbarAnimation)clzz.target).navbarLayout!=null ? Integer.valueOf(((ProfileScrollNavbarAnimation)clzz.target).navbarLayout.getWidth()) : null))));
        INavbarBaseAbility navbarBaseAbility = ((INavbarBaseAbility) AbilityRegistry.getAbility(AbilityScopes.of((ProfileScrollNavbarAnimation)clzz.target), INavbarBaseAbility.class, NavbarArea.CENTER_AREA.getValue()));
        if (navbarBaseAbility != null) {
            navbarBaseAbility.updateState(false, true);
        }
        // The hide animator is taken from hideAnimator's getValue and started only after the
        // navbar state has been updated.
        ValueAnimator hide = (ValueAnimator) ((ProfileScrollNavbarAnimation)clzz.target).hideAnimator.getValue();
        hide.start();
    }

    public static final void onLayoutChange3(LayoutChangeListener15 clzz, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ProfileHeaderCTABaseComponent component = (ProfileHeaderCTABaseComponent)clzz.target;
        ViewGroup rootView = component.rootView;
        // layoutReady is set only once rootView exists; a layout change before that leaves the
        // flag untouched and skips updateLayout.
        if (rootView != null) {
            component.layoutReady = true;
            component.updateLayout(rootView);
        }
    }

    public static final void onLayoutChange4(LayoutChangeListener15 clzz, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // While auto scroll is stopped the published value is -1; otherwise it is the new bottom,
        // so a view laid out with bottom 840 publishes 840.
        if (((AutoScrollComponent)clzz.target).scrollState == AutoScrollState.AUTO_SCROLL_STATE_STOP) {
            ((MutableLiveData) ((AutoScrollComponent)clzz.target).stateLiveData.getValue()).setValue(-1);
        } else {
            ((MutableLiveData) ((AutoScrollComponent)clzz.target).stateLiveData.getValue()).setValue(bottom);
        }
    }

    public static final void onLayoutChange5(LayoutChangeListener15 clzz, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(clzz);
        // A positive bottom places the margin BOTTOM_OFFSET below the view, e.g. bottom 200 gives
        // 200 + BOTTOM_OFFSET; a bottom of 0 or less falls back to DEFAULT_MARGIN.
        int viewBottom = v.getBottom();
        ((ViewGroup.MarginLayoutParams)clzz.target).topMargin = viewBottom > 0 ? viewBottom + AutoScrollComponent.BOTTOM_OFFSET : AutoScrollComponent.DEFAULT_MARGIN;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind){
            case 0: {
                onLayoutChange0(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }
            case 1: {
                onLayoutChange1(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }
            case 2: {
                onLayoutChange2(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }
            case 3: {
                onLayoutChange3(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }
            case 4: {
                onLayoutChange4(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }
            case 5: {
                onLayoutChange5(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }
            default:
                break;
        }
    }
}
