/*
 * One-argument function that returns its argument unchanged, null included, where a no-op mapper
 * is needed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperA extends Lambda implements Function1 {
    public IdentityMapperA() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
