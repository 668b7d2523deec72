/*
 * No-argument Kotlin callback that does nothing but return Unit; PlatformCardClickListener passes
 * it as the first showConfirmDialog callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitCallbackOne extends Lambda implements Function0 {
    public EmptyUnitCallbackOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
