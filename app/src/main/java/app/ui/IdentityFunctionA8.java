/*
 * A one-argument Kotlin function that hands back its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionA8 extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Arity 1 matches Function1's single parameter.
     */
    public IdentityFunctionA8() { super(1); }
    @Override public Object invoke(Object elem) { return elem; }
}
