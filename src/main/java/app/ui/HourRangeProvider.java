package app.ui;

/**
 * Item provider for an hour range from a start hour to an end hour (inclusive). [size] returns
 * the count (span + 1) and [getItem] translates a position into an hour by adding the start and
 * taking the result modulo 24.
 */
public final class HourRangeProvider
        implements ItemProvider {

    public final int endHour;

    public final int startHour;

    public HourRangeProvider(int minExclusive, int maxExclusive) {
        // Example: start 22, end 2 stores end 26, giving size 5 and items 22, 23, 0, 1, 2. Equal
        // hours give 25 items.
        this.startHour = minExclusive;
        // An end hour not above the start wraps past midnight, so it is moved up by 24.
        this.endHour = maxExclusive > minExclusive ? maxExclusive : maxExclusive + 24;
    }

    @Override
    public final Object getItem(int index) {
        // Out-of-range indices yield 0.
        if (index >= 0 && index < size()) {
            return (startHour + index) % 24;
        }
        return 0;
    }

    @Override
    public final int size() {
        return endHour - startHour + 1;
    }
}
