/*
 * Zero-argument function object that creates a new, empty HashSet of Integer each time invoke is
 * called.
 */
package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashSetFactory3 extends Lambda<HashSet<Integer>> implements Function0<HashSet<Integer>> {
    public HashSetFactory3() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final HashSet<Integer> invoke() {
        // Each call allocates a separate set, so a caller that needs one shared set must keep the
        // first result.
        return new HashSet<>();
    }
}
