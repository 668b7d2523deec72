/*
 * Kotlin Function1 whose invoke returns its input reference untouched, so any value, including
 * null, maps to itself.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// Identity mapper: returns its argument unchanged
public final class IdentityMapperG extends Lambda<Object> implements Function1<Object,Object> {
    public IdentityMapperG() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return o;
    }
}
