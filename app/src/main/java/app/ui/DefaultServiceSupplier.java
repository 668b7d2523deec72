/*
 * Supplies the current top activity from ActivityStack2 on demand, wrapped as a zero-argument
 * Kotlin function object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultServiceSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ActivityStack2.getTopActivity();
    }

    public DefaultServiceSupplier() {
        super(0);
    }
}
