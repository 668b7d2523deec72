/*
 * Receives the grant results of a permission request; the implementations here treat a null array
 * as empty.
 */
package app.ui;

public interface CompatPermissionResultListener {
    void onPermissionResult(int[] grantResults);
}
