/*
 * A Kotlin one-argument function that ignores its argument, logs a warning that an automatic
 * switch failed, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AutoSwitchFailureHandler extends Lambda implements Function1 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new AutoSwitchFailureHandler();
    }

    public AutoSwitchFailureHandler() {
        // Passing 1 declares the lambda's arity as one, matching Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        Logger26.warn("TakeStagePlayingCoordinatorAnchor", "autoSwitch failed.");
        return Unit.INSTANCE;
    }
}
