/*
 * Stateless class that exposes a shared INSTANCE for use as a default value.
 */
package app.ui;

public final class EmptyState18 {
    public static final EmptyState18 INSTANCE = new EmptyState18();
}
