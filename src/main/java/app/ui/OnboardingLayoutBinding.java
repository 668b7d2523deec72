/*
 * Abstract data binding base that keeps the views of an onboarding layout as final fields, each
 * set once by the constructor. A concrete subclass passes the inflated views. The parameters are
 * assigned in constructor order, not field declaration order, so passing them in the wrong
 * sequence binds views to the wrong fields.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.tux.input.TuxTextView;

public abstract class OnboardingLayoutBinding extends ViewDataBinding {
    public static final int NO_VALUE = 0;
    public final View bottomDivider;
    public final View divider;
    public final LoadingAnimationView loadingView;
    public final ConstraintLayout footerLayout;
    public final TuxTextView subtitleText;
    public final TuxTextView bodyText;
    public final OnboardingCheckBox navBar;
    public final AvatarView6 primaryButton;
    public final AvatarView6 secondaryButton;
    public final ConstraintLayout rootLayout;
    public final ServiceCardView termsView;
    public final TuxTextView titleText;

    public OnboardingLayoutBinding(Object obj, View view, TuxTextView tuxTextView, OnboardingCheckBox onboardingCheckBox, View view2, View view3, LoadingAnimationView loadingAnimationView, AvatarView6 avatarView6, AvatarView6 avatarView62, ConstraintLayout constraintLayout, ServiceCardView serviceCardView, ConstraintLayout constraintLayout2, TuxTextView tuxTextView2, TuxTextView tuxTextView3) {
        // ViewDataBinding takes the binding component, the root view and a local field count; here
        // the count is 0.
        super(obj, view, 0);
        // Expected order after the root: title, nav bar, two dividers, loading view, two buttons,
        // root layout, terms view, footer, subtitle, body.
        this.titleText = tuxTextView;
        this.navBar = onboardingCheckBox;
        this.divider = view2;
        this.bottomDivider = view3;
        this.loadingView = loadingAnimationView;
        this.primaryButton = avatarView6;
        this.secondaryButton = avatarView62;
        this.rootLayout = constraintLayout;
        this.termsView = serviceCardView;
        this.footerLayout = constraintLayout2;
        this.subtitleText = tuxTextView2;
        this.bodyText = tuxTextView3;
    }
}
