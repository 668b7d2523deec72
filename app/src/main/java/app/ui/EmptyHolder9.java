/*
 * Stateless class that exposes a single, eagerly created shared instance.
 */
package app.ui;

public final class EmptyHolder9 {
    public static final EmptyHolder9 INSTANCE = new EmptyHolder9();
}
