/*
 * Predicate that accepts a Pair whose first element is an Integer equal to the ID given at
 * construction.
 */
package app.ui;

import kotlin.Pair;

public final class TargetIdMatcher implements Predicate2 {
    public final int targetId;

    public TargetIdMatcher(int id) {
        this.targetId = id;
    }

    @Override
    public final boolean test(Object frame) {
        int id = this.targetId;
        return ((Integer) ((Pair) frame).getFirst()).equals(id);
    }
}
