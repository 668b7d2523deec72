/*
 * Keeps a single, eagerly created shared instance in the static INSTANCE field.
 */
package app.ui;

public final class SharedInstanceHolder10 {
    public static final SharedInstanceHolder10 INSTANCE = new SharedInstanceHolder10();
}
