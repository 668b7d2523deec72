/*
 * Listener told either of cancellation or of the permission results.
 */
package app.ui;

public interface RequestListener2 {

    void onCanceled();

    void onPermissionResult(PermissionResult2... permissionResults);
}
