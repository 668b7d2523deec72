/*
 * Callback pair telling whether a requested permission was denied or granted.
 */
package app.ui;

public interface PermissionGrantListener3 {
    void onDenied();

    void onGranted();
}
