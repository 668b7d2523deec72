/*
 * Stateless PermissionMarker2 implementation, shared as a single instance through INSTANCE.
 */
package app.ui;

public final class PermissionMarkerImpl implements PermissionMarker2 {
    public static final PermissionMarkerImpl INSTANCE = new PermissionMarkerImpl();

}
