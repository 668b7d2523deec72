package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkMicUserSupplier extends LambdaBase implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        // Returns the link user held by the layout state holder at call time.
        return this.controller.getLayoutState().stateHolder.linkUser;
    }

    public LinkMicUserSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
