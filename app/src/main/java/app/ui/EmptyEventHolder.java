/*
 * Stateless shared singleton that implements EventMarker and adds no data or behavior of its own.
 */
package app.ui;

public final class EmptyEventHolder implements EventMarker {
    public static final EmptyEventHolder INSTANCE = new EmptyEventHolder();
}
