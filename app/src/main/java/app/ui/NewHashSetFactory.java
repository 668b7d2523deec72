/*
 * Supplies a fresh, empty HashSet of integers on each invoke, as a zero-argument Kotlin function
 * object.
 */
package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewHashSetFactory extends Lambda<HashSet<Integer>> implements Function0<HashSet<Integer>> {
    public NewHashSetFactory() {
        super(0);
    }

    @Override
    public final HashSet<Integer> invoke() {
        return new HashSet<>();
    }
}
