/*
 * Data-binding base for the onboarding step layout that exposes the toolbar holder and the title
 * and description text views, each set once in the constructor; it passes 0 as the local field
 * count to ViewDataBinding.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.tux.input.TuxTextView;

public abstract class PcsOnboardingStepBinding extends ViewDataBinding {
    public final TuxTextView descriptionText;
    public final TuxTextView titleText;
    public final StepToolbarHolder toolbar;

    public PcsOnboardingStepBinding(Object obj, View view, StepToolbarHolder toolbarHolder, TuxTextView tuxTextView, TuxTextView tuxTextView2) {
        super(obj, view, 0);
        this.toolbar = toolbarHolder;
        this.titleText = tuxTextView;
        this.descriptionText = tuxTextView2;
    }
}
