/*
 * Single-argument Kotlin function that returns the same reference it receives, without copying,
 * null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Identity mapper.
 */
public final class IdentityMapperD2 extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityMapperD2() {
        // Arity 1 matches Function1's single parameter.
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        return state;
    }
}
