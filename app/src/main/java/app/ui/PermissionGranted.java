/*
 * PermissionState3 variant carrying one PermissionInfo2, fixed when it is constructed.
 */
package app.ui;

public final class PermissionGranted extends PermissionState3 {
    public final PermissionInfo2 info;

    public PermissionGranted(PermissionInfo2 info) {
        this.info = info;
    }
}
