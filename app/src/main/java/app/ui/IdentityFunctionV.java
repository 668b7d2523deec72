/*
 * One-argument Kotlin function that yields its input as is, null included; super(1) records arity
 * one for Lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionV extends Lambda<Object> implements Function1<Object, Object> {

    public IdentityFunctionV() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
