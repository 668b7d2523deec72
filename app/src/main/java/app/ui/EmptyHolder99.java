/*
 * Stateless final class that exposes one shared instance through INSTANCE.
 */
package app.ui;

public final class EmptyHolder99 {
    public static final EmptyHolder99 INSTANCE = new EmptyHolder99();
}
