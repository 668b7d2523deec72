/*
 * Singleton error; readResolve returns INSTANCE, so deserialization yields the shared object.
 */
package app.ui;

public final class DefaultError extends BaseError {

    public static final DefaultError INSTANCE = new DefaultError();

    private final Object readResolve() {
        return INSTANCE;
    }
}
