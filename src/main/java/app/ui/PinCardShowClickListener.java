/*
 * Click listener that closes the view model's pin card with close(true); PinCardDismissAction
 * passes false instead.
 */
package app.ui;

import android.view.View;

public final class PinCardShowClickListener implements View.OnClickListener {
    public final PinCardViewModel viewModel;

    public PinCardShowClickListener(PinCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        this.viewModel.close(true);
    }
}
