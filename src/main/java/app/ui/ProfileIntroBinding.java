/*
 * Pairs the constraint layout root of the profile intro view with its action button. getRoot
 * returns that root.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileIntroBinding implements RootViewProvider {
    public final IntroActionButton actionButton;
    public final ConstraintLayout rootView;

    public ProfileIntroBinding(ConstraintLayout constraintLayout, IntroActionButton introActionButton) {
        this.rootView = constraintLayout;
        this.actionButton = introActionButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
