/*
 * Zero-argument function that returns the device's available processor count from the Java runtime
 * as a boxed Integer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CpuCountProbe extends Lambda implements Function0 {
    public CpuCountProbe() { super(0); }

    @Override
    public final Object invoke() {
        return Runtime.getRuntime().availableProcessors();
    }
}
