/*
 * One-argument lambda returning its input as is; null comes back as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Identity function: returns its argument.
 */
public final class IdentityLambdaCopy2 extends Lambda implements Function1 {
    public IdentityLambdaCopy2() {
        // Arity 1 matches Function1's single parameter.
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
