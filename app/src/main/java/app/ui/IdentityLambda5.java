/*
 * Identity function of one argument: invoke returns its input as is, and the constructor registers
 * arity one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda5 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityLambda5() {
        super(1);
    }
}
