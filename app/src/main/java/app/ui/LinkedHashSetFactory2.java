/*
 * Zero-argument Kotlin function that builds and returns a new, empty LinkedHashSet on every invoke
 * call, so no two callers share one set.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for creating LinkedHashSet
 */
public final class LinkedHashSetFactory2 extends Lambda<LinkedHashSet> implements Function0<LinkedHashSet> {
    @Override
    public LinkedHashSet invoke() {
        return new LinkedHashSet();
    }

    public LinkedHashSetFactory2() {
        super(0);
    }
}
