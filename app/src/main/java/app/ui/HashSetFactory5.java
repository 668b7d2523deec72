/*
 * Zero-argument function that returns a new, empty HashSet on every invoke call, so callers never
 * share one.
 */
package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashSetFactory5 extends Lambda implements Function0 {
    public HashSetFactory5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashSet();
    }
}
