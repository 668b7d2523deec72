/*
 * A one-argument lambda that hands back exactly the object it receives, null included; arity is
 * one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda32 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityLambda32() {
        super(1);
    }
}
