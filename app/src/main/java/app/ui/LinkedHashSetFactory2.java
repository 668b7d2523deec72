package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

/**
 * Factory for creating LinkedHashSet
 */
public final class LinkedHashSetFactory2 extends LambdaBase<LinkedHashSet> implements Function0<LinkedHashSet> {
    @Override
    public LinkedHashSet invoke() {
        // Each call returns a new, empty set that keeps insertion order.
        return new LinkedHashSet();
    }

    public LinkedHashSetFactory2() {
        super(0);
    }
}
