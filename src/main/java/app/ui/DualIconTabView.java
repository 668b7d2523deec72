/*
 * A FrameLayout that stacks an active and an inactive icon from an inflated layout and shows one
 * of them by setting alpha and scale. setSelected switches the pair instantly: the selected side
 * gets alpha and scale 1, and the other side gets 0. playSwitchAnimation instead drives both icons
 * with two 200 ms animators. Which icon gets which animator depends on isSelected() at call time,
 * so calling it before or after setSelected reverses the direction. setActiveIcon and
 * setInActiveIcon only replace drawables and leave alpha and scale as they are.
 */
package app.ui;

import listener.AnimatorUpdateListenerGroup;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class DualIconTabView extends FrameLayout {
    public final TuxIconView activeIcon;
    public final TuxIconView inactiveIcon;

    public DualIconTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflates the layout attached to this view, so both icons are looked up in its own
        // hierarchy. A missing id would leave a field null, and every later use null-checks the
        // icons.
        View view = ViewUtils.inflate(R.layout.a21, ViewUtils.getLayoutInflater(context), this);
        this.activeIcon = (TuxIconView) view.findViewById(R.id.xe);
        this.inactiveIcon = (TuxIconView) view.findViewById(R.id.k5k);
    }

    // Animates the two icons in opposite directions to switch between them.
    public final void playSwitchAnimation() {
        // When selected, the inactive icon gets the rising 0-to-1 animator and the active icon the
        // falling 1-to-0 one. When not selected, the roles swap.
        TuxIconView tuxIconView = isSelected() ? this.inactiveIcon : this.activeIcon;
        TuxIconView tuxIconView2 = isSelected() ? this.activeIcon : this.inactiveIcon;
        ValueAnimator ofFloat = ObjectAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.setInterpolator(new DecelerateInterpolator(1.5f));
        ofFloat.setDuration(200L);
        // The last argument (0 here, 1 for the second animator) goes to the listener along with
        // the icon and this view. Both animators share the same duration and interpolator, so they
        // run in step.
        ofFloat.addUpdateListener(new AnimatorUpdateListenerGroup(tuxIconView, this, 0));
        ValueAnimator ofFloat2 = ObjectAnimator.ofFloat(new float[]{1.0f, 0.0f});
        ofFloat2.setInterpolator(new DecelerateInterpolator(1.5f));
        ofFloat2.setDuration(200L);
        ofFloat2.addUpdateListener(new AnimatorUpdateListenerGroup(tuxIconView2, this, 1));
        ofFloat.start();
        ofFloat2.start();
    }

    @Override
    public final void onAttachedToWindow() {
        // Reapplies the inactive icon's tint on each attach. The active icon's tint is not touched
        // here.
        super.onAttachedToWindow();
        TuxIconView tuxIconView = this.inactiveIcon;
        if (tuxIconView != null) {
            tuxIconView.setTintColorRes(R.attr.a0r);
        }
    }

    public final void setActiveIcon(IconDrawableBuilder iconDrawableBuilder) {
        TuxIconView tuxIconView = this.activeIcon;
        if (tuxIconView != null) {
            tuxIconView.setTuxIcon(iconDrawableBuilder);
        }
    }

    public final void setInActiveIcon(IconDrawableBuilder iconDrawableBuilder) {
        TuxIconView tuxIconView = this.inactiveIcon;
        if (tuxIconView != null) {
            tuxIconView.setTuxIcon(iconDrawableBuilder);
        }
    }

    @Override
    public void setSelected(boolean z) {
        // The super call runs first, so isSelected() already reports the new state. For example,
        // setSelected(false) leaves the active icon at alpha 0 and scale 0 and the inactive icon
        // at alpha 1 and scale 1.
        super.setSelected(z);
        if (z) {
            TuxIconView tuxIconView = this.activeIcon;
            if (tuxIconView != null) {
                ViewUtils.setViewAlpha(tuxIconView, 1.0f);
            }
            TuxIconView tuxIconView2 = this.activeIcon;
            if (tuxIconView2 != null) {
                ViewUtils.setViewScale(tuxIconView2, 1.0f);
            }
            TuxIconView tuxIconView3 = this.inactiveIcon;
            if (tuxIconView3 != null) {
                ViewUtils.setViewAlpha(tuxIconView3, 0.0f);
            }
            TuxIconView tuxIconView4 = this.inactiveIcon;
            if (tuxIconView4 != null) {
                ViewUtils.setViewScale(tuxIconView4, 0.0f);
            }
        } else {
            TuxIconView tuxIconView5 = this.activeIcon;
            if (tuxIconView5 != null) {
                ViewUtils.setViewAlpha(tuxIconView5, 0.0f);
            }
            TuxIconView tuxIconView6 = this.activeIcon;
            if (tuxIconView6 != null) {
                ViewUtils.setViewScale(tuxIconView6, 0.0f);
            }
            TuxIconView tuxIconView7 = this.inactiveIcon;
            if (tuxIconView7 != null) {
                ViewUtils.setViewAlpha(tuxIconView7, 1.0f);
            }
            TuxIconView tuxIconView8 = this.inactiveIcon;
            if (tuxIconView8 != null) {
                ViewUtils.setViewScale(tuxIconView8, 1.0f);
            }
        }
    }
}
