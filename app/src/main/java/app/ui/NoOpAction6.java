/*
 * Zero-argument Kotlin function that does nothing and returns Unit, passed to dialogs as an empty
 * action.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction6 extends Lambda implements Function0 {
    public NoOpAction6() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
