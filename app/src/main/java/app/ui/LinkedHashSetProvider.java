/*
 * Each invoke returns a new, empty LinkedHashSet, which keeps insertion order, and super(0) gives
 * this function an arity of zero.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class LinkedHashSetProvider extends Lambda implements Function0 {
    public LinkedHashSetProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashSet();
    }
}
