/*
 * Stateless PermissionState3 variant; ManagePageEffect dismisses its dialog on seeing it.
 */
package app.ui;

public final class PermissionStateDone extends PermissionState3 {
    public static final PermissionStateDone INSTANCE = new PermissionStateDone();
}
