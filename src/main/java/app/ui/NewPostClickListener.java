/*
 * Click handler for CustomHolder that applies a ResetStateLambda to the holder's view model
 * through setState.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class NewPostClickListener implements View.OnClickListener {
    public final CustomHolder holder;

    public NewPostClickListener(CustomHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AssemViewModel model = holder.viewModel;
        ResetStateLambda resetStateLambda = new ResetStateLambda();
        // getClass() throws NullPointerException when the view model is null, before setState
        // runs.
        model.getClass();
        model.setState(resetStateLambda);
    }
}
