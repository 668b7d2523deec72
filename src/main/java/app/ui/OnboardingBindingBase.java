/*
 * Data-binding holder for an onboarding layout that keeps direct references to its views. These
 * are four image buttons, a bottom bar container and a description text view, and a subclass
 * passes all of them in from the inflated layout.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.tux.input.TuxTextView;

public abstract class OnboardingBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final AvatarImageView4 buttonPrimary;
    public final AvatarImageView4 buttonSecondary;
    public final AvatarImageView4 buttonTertiary;
    public final BottomBarLayout bottomBar;
    public final AvatarImageView4 buttonExtra;
    public final TuxTextView descriptionView;
    public OnboardingBindingBase(Object component, View root, AvatarImageView4 buttonPrimary, AvatarImageView4 buttonSecondary, AvatarImageView4 buttonTertiary, BottomBarLayout bottomBar, AvatarImageView4 buttonExtra, TuxTextView descriptionView) {
        // The local field count passed to ViewDataBinding is 0, so the binding tracks no
        // observable fields.
        super(component, root, 0);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.bottomBar = bottomBar;
        this.buttonExtra = buttonExtra;
        this.descriptionView = descriptionView;
    }
}
