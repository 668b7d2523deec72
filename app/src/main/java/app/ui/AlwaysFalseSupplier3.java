/*
 * A Kotlin no-argument function object whose invoke always returns the boxed Boolean false;
 * loading the class also builds one instance that is not kept.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseSupplier3 extends Lambda implements Function0 {
    public static final int ZERO = 0;

    @Override
    public final Object invoke() {
        return false;
    }

    public AlwaysFalseSupplier3() {
        super(0);
    }

    static {
        new AlwaysFalseSupplier3();
    }
}
