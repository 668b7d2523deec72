/*
 * Zero-argument Kotlin function with no state that returns a boxed false from every invoke call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AlwaysFalseSupplier2 extends Lambda implements Function0 {
    public AlwaysFalseSupplier2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return false;
    }
}
