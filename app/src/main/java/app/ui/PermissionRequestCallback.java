/*
 * Receives the grant results first and then the matching permission names.
 */
package app.ui;

public interface PermissionRequestCallback {
    public void onRequestPermissionsResult(int[] grantResults, String[] permissions);
}
