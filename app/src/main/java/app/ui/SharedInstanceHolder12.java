/*
 * Supplies one shared instance, built eagerly at class load and reached only through the static
 * INSTANCE field.
 */
package app.ui;

public final class SharedInstanceHolder12 {
    public static final SharedInstanceHolder12 INSTANCE = new SharedInstanceHolder12();
}
