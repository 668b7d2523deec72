/*
 * Kotlin zero-argument function returning a new, empty LinkedHashSet; ChatListCaches passes it to
 * LazyFactory2.lazy for dirtyKeys.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashSetSupplierA extends Lambda implements Function0 {
    public LinkedHashSetSupplierA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashSet<>();
    }
}
