package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the assem type supplied by the activity close checker.
 */
public final class MainPageLazyProviderConfig extends Lambda
        implements Function1<AssemConfig2, Unit> {

    public MainPageLazyProviderConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig2 config) {
        // The type is whatever the checker returns at invoke time; no container id is set.
        config.type = ActivityCloseChecker.INSTANCE.getActivityCloseType();
        return Unit.INSTANCE;
    }
}
