/*
 * Stateless final class that exposes one eagerly created shared instance.
 */
package app.ui;

public final class TabIconDefaults {
    public static final TabIconDefaults INSTANCE = new TabIconDefaults();
}
