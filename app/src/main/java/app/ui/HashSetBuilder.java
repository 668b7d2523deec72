/*
 * Each invoke returns a new, empty HashSet, and super(0) gives this Kotlin function an arity of
 * zero.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;

public final class HashSetBuilder extends Lambda implements Function0 {
    public HashSetBuilder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashSet();
    }
}
