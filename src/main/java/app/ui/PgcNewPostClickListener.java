/*
 * Click handler for CustomViewHolder that applies a TopicVisibilityReducer to the holder's view
 * model through setState.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class PgcNewPostClickListener implements View.OnClickListener {
    public final CustomViewHolder holder;

    public PgcNewPostClickListener(CustomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AssemViewModel model = holder.viewModel;
        TopicVisibilityReducer reducer = new TopicVisibilityReducer();
        // getClass() throws NullPointerException when the view model is null, before setState
        // runs.
        model.getClass();
        model.setState(reducer);
    }
}
