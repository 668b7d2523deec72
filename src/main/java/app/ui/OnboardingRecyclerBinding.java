/*
 * Data-binding holder for a recycler layout with a nested header binding, a recycler view and a
 * title, but no button; each field is set once in the constructor.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public abstract class OnboardingRecyclerBinding extends ViewDataBinding {
    public final OnboardingBinding header;

    public final RecyclerView recyclerView;

    public final TuxTextView titleView;

    public OnboardingRecyclerBinding(Object bindingComponent, View root, OnboardingBinding header,
            RecyclerView recyclerView, TuxTextView titleView) {
        // The 1 is the local field count handed to ViewDataBinding.
        super(bindingComponent, root, 1);
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
