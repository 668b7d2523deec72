/*
 * Stateless ConfigMarker implementation with a shared INSTANCE that callers can reuse.
 */
package app.ui;

public final class DefaultMarker implements ConfigMarker {

    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
