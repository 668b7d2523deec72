/*
 * Singleton checked exception that reports an invalid dimension with a fixed message.
 */
package app.ui;

public final class InvalidDimensionException extends FuzzyMatchException {
    public static final InvalidDimensionException INSTANCE;

    public static final String MESSAGE;

    static {
        INSTANCE = new InvalidDimensionException();
        MESSAGE = "Invalid dimension value";
    }

    /**
     * Deserialization returns the shared INSTANCE, so only one instance ever stays in use.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String getMessage() {
        return MESSAGE;
    }
}
