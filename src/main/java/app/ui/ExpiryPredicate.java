/*
 * Reads only its third argument, as a Long timestamp. It returns true when that timestamp is older
 * than maxAgeMillis or later than the current time. With the default of Long.MAX_VALUE the age
 * test cannot pass, so only a future timestamp gives true: now plus 1000 gives true, while now
 * minus 5000 gives false.
 */
package app.ui;

public final class ExpiryPredicate implements TriFunction {
    public final long maxAgeMillis;

    @Override // app.ui.TriFunction
    public final Object apply(Object obj, Object obj2, Object obj3) {
        return Boolean.valueOf(System.currentTimeMillis() - ((Long) obj3).longValue() > this.maxAgeMillis || System.currentTimeMillis() < ((Long) obj3).longValue());
    }

    public ExpiryPredicate() {
        this.maxAgeMillis = Long.MAX_VALUE;
    }
}
