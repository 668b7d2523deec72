/*
 * Final class exposing one eagerly created shared instance through INSTANCE.
 */
package app.ui;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
