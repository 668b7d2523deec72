/*
 * PermissionState3 variant carrying one PermissionInfo2, fixed when it is constructed.
 */
package app.ui;

public final class PermissionDenied extends PermissionState3 {
    public final PermissionInfo2 info;

    public PermissionDenied(PermissionInfo2 info) {
        this.info = info;
    }
}
