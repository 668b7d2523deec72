/*
 * Ignores its single argument, writes one info log entry under the playing-coordinator tag and
 * returns Unit, so it fits any Kotlin one-argument function slot.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs that the auto-switch succeeded.
 */
public final class AutoSwitchSuccessAction extends Lambda implements Function1 {
    public static final int FLAGS = 0;

    static {
        new AutoSwitchSuccessAction();
    }

    public AutoSwitchSuccessAction() {
        // Arity 1 tells the Kotlin lambda runtime this object takes one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Logger26.info("TakeStagePlayingCoordinatorAnchor", "autoSwitch success.");
        return Unit.INSTANCE;
    }
}
