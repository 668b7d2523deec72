/*
 * One-argument Kotlin lambda that returns its argument unchanged, null included, acting as an
 * identity function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughLambda2 extends Lambda implements Function1 {
    public PassThroughLambda2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
