/*
 * Data-binding holder for a single-step layout with a nested header binding, an AvatarView body, a
 * title and a primary button, all final and set from the constructor.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.tux.input.TuxTextView;

public abstract class OnboardingStepBinding extends ViewDataBinding {
    public final OnboardingBinding header;

    public final AvatarView body;

    public final TuxTextView titleView;

    public final TuxTextView primaryButton;

    public OnboardingStepBinding(Object bindingComponent, View root, OnboardingBinding header, AvatarView body,
            TuxTextView titleView, TuxTextView primaryButton) {
        // The 1 is the local field count handed to ViewDataBinding.
        super(bindingComponent, root, 1);
        this.header = header;
        this.body = body;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
    }
}
