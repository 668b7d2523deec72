/*
 * Provides one shared, stateless MarkerInterface8 implementation through the static INSTANCE
 * field.
 */
package app.ui;

public final class DefaultCallback2 implements MarkerInterface8 {
    public static final DefaultCallback2 INSTANCE = new DefaultCallback2();
}
