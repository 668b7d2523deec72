/*
 * Kotlin lambda that takes no arguments and returns Unit.INSTANCE when invoked; super(0) records
 * that zero arity with the Kotlin runtime.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitSupplier3 extends Lambda implements Function0 {
    public ReturnUnitSupplier3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
