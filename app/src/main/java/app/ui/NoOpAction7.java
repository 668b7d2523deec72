/*
 * A zero-argument Kotlin function object whose invoke does nothing except return Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction7 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction7() {
        super(0);
    }
}
