/*
 * Stateless SearchItemMarker exposed as a single shared INSTANCE.
 */
package app.ui;

public final class NoOpHook implements SearchItemMarker {

    public static final NoOpHook INSTANCE = new NoOpHook();
}
