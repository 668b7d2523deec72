package app.ui;

/**
 * Predicate for incrementing counter
 * Increments the match counter value and returns true
 */
public final class CounterIncrementPredicate implements EventFilter {
    /**
     * Used for its side effect: every tested value, whatever it is, bumps the shared match counter
     * by one.
     */
    @Override
    public final boolean test(Object value) {
        // Get current counter value from LiveMatchHelper
        int currentCount = LiveInteractServices.getLiveMatchHelper().getCounter().getValue();

        // Increment counter
        LiveInteractServices.getLiveMatchHelper().getCounter().setValue(currentCount + 1);

        // Always return true (predicate passes)
        return true;
    }
}
