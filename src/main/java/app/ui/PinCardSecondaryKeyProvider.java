/*
 * No-argument supplier that returns the room LiveUtilsKt.getRoom finds in the view model's data
 * channel at call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PinCardSecondaryKeyProvider extends Lambda implements Function0 {
    public final PinCardViewModel viewModel;

    public PinCardSecondaryKeyProvider(PinCardViewModel viewModel) {
        this.viewModel = viewModel;
        super(0);
    }

    @Override
    public final Object invoke() {
        return LiveUtilsKt.getRoom(this.viewModel.dataChannel);
    }
}
