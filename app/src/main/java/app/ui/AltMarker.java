/*
 * Provides one shared AltMarker instance that implements the empty Marker16 interface.
 */
package app.ui;

public final class AltMarker implements Marker16 {
    public static final AltMarker INSTANCE = new AltMarker();
}
