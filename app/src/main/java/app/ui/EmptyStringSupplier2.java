/*
 * Another zero-argument Kotlin function object, and each call to its invoke yields an empty
 * string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringSupplier2 extends Lambda implements Function0 {
    public EmptyStringSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
