/*
 * Returns its single argument as given, null included, and has no side effects at all.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionTwo3 extends Lambda implements Function1 {

    public IdentityFunctionTwo3() {
        super(1);
    }

    @Override
    public Object invoke(Object superArg) {
        return superArg;
    }
}
