/*
 * Kotlin factory that returns a new empty HashMap on each call; MixRequestCache gives it to
 * LazyFactory to build resultMap.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapSupplier extends Lambda implements Function0 {
    public HashMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashMap();
    }
}
