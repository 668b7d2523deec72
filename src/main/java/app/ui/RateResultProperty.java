/*
 * Singleton accessor that reads the int rateResult of a FootNoteRatingCardState and returns it
 * boxed as an Integer.
 */
package app.ui;

public final class RateResultProperty extends PropertyAccessor {
    public static final RateResultProperty INSTANCE = new RateResultProperty();

    public final Object get(Object obj) {
        return Integer.valueOf(((FootNoteRatingCardState) obj).rateResult);
    }

    public RateResultProperty() {
        super(FootNoteRatingCardState.class, "rateResult", "getRateResult()I", 0);
    }
}
