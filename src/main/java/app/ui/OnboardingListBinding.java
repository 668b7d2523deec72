/*
 * Data-binding holder for a list layout with a nested header binding, a recycler view, a title and
 * a primary button, each assigned once in the constructor.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public abstract class OnboardingListBinding extends ViewDataBinding {
    public final OnboardingBinding header;

    public final RecyclerView recyclerView;

    public final TuxTextView titleView;

    public final TuxTextView primaryButton;

    public OnboardingListBinding(Object bindingComponent, View root, OnboardingBinding header,
            RecyclerView recyclerView, TuxTextView titleView, TuxTextView primaryButton) {
        // The 1 is the local field count handed to ViewDataBinding.
        super(bindingComponent, root, 1);
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
    }
}
