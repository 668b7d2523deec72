/*
 * Function0 giving System.currentTimeMillis() as a boxed Long, read fresh on every invoke rather
 * than once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentTimeSupplierA extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    public CurrentTimeSupplierA() {
        super(0);
    }
}
