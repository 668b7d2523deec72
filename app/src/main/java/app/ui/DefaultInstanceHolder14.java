/*
 * Exposes one eagerly created shared instance through a public static field.
 */
package app.ui;

public final class DefaultInstanceHolder14 {
    public static final DefaultInstanceHolder14 instance = new DefaultInstanceHolder14();
}
