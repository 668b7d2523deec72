/*
 * One-argument Kotlin function that returns its argument unchanged, null included, with no side
 * effects.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB10 extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityFunctionB10() { super(1); }
    @Override
    public Object invoke(Object v) { return v; }
}
