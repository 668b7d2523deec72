/*
 * Zero-argument Kotlin function object whose invoke returns Boolean.FALSE on every call; super(0)
 * declares arity zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnFalseFunction extends Lambda<Object> implements Function0<Object> {

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public ReturnFalseFunction() {
        super(0);
    }
}
