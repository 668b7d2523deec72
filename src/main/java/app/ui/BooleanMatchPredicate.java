/*
 * Accepts a follow-pair event only when the second value of its pair differs from the stored
 * expected flag.
 */
package app.ui;

public final class BooleanMatchPredicate<T> implements Predicate2 {
    public final boolean expected;

    public BooleanMatchPredicate(boolean z) {
        this.expected = z;
    }

    @Override
    public final boolean test(Object obj) {
        return ((FollowPairEvent) obj).pair.getSecond() != this.expected;
    }
}
