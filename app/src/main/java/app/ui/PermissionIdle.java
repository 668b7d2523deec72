/*
 * Stateless PermissionState3 variant, shared as a single instance through INSTANCE.
 */
package app.ui;

public final class PermissionIdle extends PermissionState3 {
    public static final PermissionIdle INSTANCE = new PermissionIdle();
}
