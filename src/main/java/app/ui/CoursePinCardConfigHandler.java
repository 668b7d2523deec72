/*
 * Callback that renders a pin card config on its view model only when the view model's configReady
 * flag is set and the config is non-null; either way it returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoursePinCardConfigHandler extends Lambda implements Function1 {
    public final PinCardViewModel viewModel;

    public CoursePinCardConfigHandler(PinCardViewModel viewModel) {
        this.viewModel = viewModel;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PinCardConfig config = (PinCardConfig) obj;
        if (this.viewModel.configReady && config != null) {
            this.viewModel.render(config);
        }
        return Unit.INSTANCE;
    }
}
