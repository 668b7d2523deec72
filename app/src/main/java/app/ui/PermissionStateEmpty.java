/*
 * Stateless PermissionStateMarker implementation, shared as a single instance through INSTANCE.
 */
package app.ui;

public final class PermissionStateEmpty implements PermissionStateMarker {
    public static final PermissionStateEmpty INSTANCE = new PermissionStateEmpty();

}
