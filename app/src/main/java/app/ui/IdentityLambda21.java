/*
 * Kotlin one-argument function that returns its argument unchanged; super(1) records arity one.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityLambda21 extends Lambda implements Function1 {
    public IdentityLambda21() { super(1); }
    @Override
    public Object invoke(Object obj) { return obj; }
}
