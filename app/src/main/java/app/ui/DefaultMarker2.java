/*
 * Provides one shared DefaultMarker2 instance that implements the empty Marker16 interface.
 */
package app.ui;

public final class DefaultMarker2 implements Marker16 {
    public static final DefaultMarker2 INSTANCE = new DefaultMarker2();
}
