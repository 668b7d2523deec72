/*
 * One-argument Kotlin function object whose invoke returns its argument unchanged, so it acts as
 * an identity mapping wherever a Function1 is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunction8 extends Lambda implements Function1 {
    public PassThroughFunction8() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
