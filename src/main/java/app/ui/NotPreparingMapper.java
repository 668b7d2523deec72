/*
 * Mapper yielding Boolean false for a PreparingState and true for everything else, including null.
 */
package app.ui;

public final class NotPreparingMapper<T, R> implements ResultMapper4 {
    public static final NotPreparingMapper INSTANCE = new NotPreparingMapper();

    public NotPreparingMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return !(obj instanceof PreparingState);
    }
}
