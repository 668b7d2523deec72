/*
 * No-argument callback that closes the view model's pin card by calling close with false, then
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinCardDismissAction extends Lambda implements Function0 {
    public final PinCardViewModel viewModel;

    public PinCardDismissAction(PinCardViewModel viewModel) {
        this.viewModel = viewModel;
        super(0);
    }

    @Override
    public final Object invoke() {
        this.viewModel.close(false);
        return Unit.INSTANCE;
    }
}
