/*
 * A zero-argument Kotlin function object; each invoke returns a new, empty ArrayList wrapped by
 * Collections.synchronizedList.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SynchronizedListSupplier extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        // Single calls lock on the wrapper, but iterating the list still needs a manual
        // synchronized block on it.
        return Collections.synchronizedList(new ArrayList());
    }

    public SynchronizedListSupplier() {
        super(0);
    }
}
