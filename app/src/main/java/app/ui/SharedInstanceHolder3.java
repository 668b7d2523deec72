/*
 * Exposes one eagerly created instance through the static INSTANCE field.
 */
package app.ui;

public final class SharedInstanceHolder3 {
    public static final SharedInstanceHolder3 INSTANCE = new SharedInstanceHolder3();
}
