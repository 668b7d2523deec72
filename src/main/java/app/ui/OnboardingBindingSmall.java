/*
 * Data-binding holder for an onboarding layout variant with three image buttons and a bottom bar.
 * It has no extra button and no description view, unlike OnboardingBindingBase.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBindingSmall extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final AvatarImageView4 buttonPrimary;
    public final AvatarImageView4 buttonSecondary;
    public final AvatarImageView4 buttonTertiary;
    public final BottomBarLayout bottomBar;
    public OnboardingBindingSmall(Object component, View root, AvatarImageView4 buttonPrimary, AvatarImageView4 buttonSecondary, AvatarImageView4 buttonTertiary, BottomBarLayout bottomBar) {
        // The local field count passed to ViewDataBinding is 0, so the binding tracks no
        // observable fields.
        super(component, root, 0);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.bottomBar = bottomBar;
    }
}
