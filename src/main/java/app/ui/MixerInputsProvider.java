package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds fresh mixer inputs on each call; room id and enabled state are read later through the
 * controller.
 */
public final class MixerInputsProvider extends LambdaBase implements Function0 {
    public final AdjustHost controller;

    @Override
    public Object invoke() {
        return new MixerInputs(
            this.controller.linkContext,
            this.controller.micInfo,
            new RoomIdSupplier(this.controller),
            new MixerEnabledCheck(this.controller)
        );
    }

    public MixerInputsProvider(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
