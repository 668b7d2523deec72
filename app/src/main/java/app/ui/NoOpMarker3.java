/*
 * Stateless MarkerTag2 implementation exposed through one shared static instance.
 */
package app.ui;

public final class NoOpMarker3 implements MarkerTag2 {
    public static final NoOpMarker3 instance = new NoOpMarker3();
}
