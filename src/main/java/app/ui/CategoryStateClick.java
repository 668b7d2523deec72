/*
 * Debounced click handler for a compact sub-space comment row; each click with a non-null view
 * pushes a CategoryOpenState reducer for the row's item into the holder's view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CategoryStateClick extends DebouncedClickListener {
    public final SpaceCommentCompactHolder holder;
    public final SubSpaceCommentItem category;

    public CategoryStateClick(SpaceCommentCompactHolder holder, SubSpaceCommentItem category) {
        super(300L);
        this.holder = holder;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // A null view is ignored, so no reducer is pushed and the state stays as it was.
        if (view != null) {
            AssemViewModel model = this.holder.viewModel;
            SubSpaceCommentItem item = this.category;
            model.setState(new CategoryOpenState(item));
        }
    }
}
