/*
 * One-argument Kotlin lambda that returns its argument unchanged, null included, acting as an
 * identity function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda6 extends Lambda implements Function1 {
    public IdentityLambda6() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
