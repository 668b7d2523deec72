/*
 * Final class exposing one shared, stateless instance through the static INSTANCE field.
 */
package app.ui;

public final class NoOpHolder {

    @SuppressWarnings("WeakerAccess")
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
