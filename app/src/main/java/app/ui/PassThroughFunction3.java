/*
 * Arity-one Kotlin lambda returning whatever it receives, null included, with no copy or check.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunction3 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public PassThroughFunction3() {
        super(1);
    }
}
