/*
 * Immutable pair of ints, a start and an end value, both fixed by the constructor.
 */
package app.ui;

public final class RankIntPair {
    public final int startValue;
    public final int endValue;

    public RankIntPair(final int startValue, final int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
