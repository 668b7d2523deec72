/*
 * Singleton error raised when coordinator config values have unexpected types; readResolve maps
 * deserialized copies back to INSTANCE.
 */
package app.ui;

public final class InvalidCoordinatorConfigException extends CoordinatorConfigException {
    public static final InvalidCoordinatorConfigException INSTANCE = new InvalidCoordinatorConfigException();

    private Object readResolve() {
        return INSTANCE;
    }
}
