/*
 * Identity function of arity 1: invoke hands back the same object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaAlt extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        return value;
    }

    public IdentityLambdaAlt() {
        super(1);
    }
}
