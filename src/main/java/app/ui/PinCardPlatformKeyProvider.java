/*
 * No-argument supplier that returns LiveUtilsKt.isAnchor evaluated on the view model's data
 * channel each time it is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PinCardPlatformKeyProvider extends Lambda implements Function0 {
    public final PinCardViewModel viewModel;

    public PinCardPlatformKeyProvider(PinCardViewModel viewModel) {
        this.viewModel = viewModel;
        super(0);
    }

    @Override
    public final Object invoke() {
        return LiveUtilsKt.isAnchor(this.viewModel.dataChannel);
    }
}
