/*
 * Zero-argument Kotlin function that does nothing and always returns Unit; super(0) declares the
 * arity that matches Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitFunction3 extends Lambda implements Function0 {
    public EmptyUnitFunction3() { super(0); }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
