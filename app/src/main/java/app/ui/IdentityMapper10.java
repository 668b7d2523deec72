/*
 * Returns whatever single argument it gets, null included, unchanged; declared to Lambda with
 * arity 1.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper10 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityMapper10() {
        super(1);
    }
}
