/*
 * Holds one reusable no-argument function, built once in the static initializer, whose invoke
 * always answers Boolean.TRUE regardless of when or how often it is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueSupplier extends Lambda implements Function0 {
    public final static AlwaysTrueSupplier INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public AlwaysTrueSupplier() {
        super(0);
    }

    static {
        INSTANCE = new AlwaysTrueSupplier();
    }
}
