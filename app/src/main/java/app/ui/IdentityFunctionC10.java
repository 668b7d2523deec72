/*
 * One-argument Kotlin function that returns whatever it is given, null included, with super(1)
 * declaring one parameter to Lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionC10 extends Lambda<Object> implements Function1<Object, Object> {

    public IdentityFunctionC10() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
