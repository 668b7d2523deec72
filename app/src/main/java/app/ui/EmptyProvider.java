/*
 * Stateless final class that exposes one shared instance through its static INSTANCE field.
 */
package app.ui;

public final class EmptyProvider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();
}
