package app.ui;

/**
 * Permission snapshot of seven statuses and a granted flag, all final. Every status starts as
 * NOT_DETERMINED and granted as false, and since only the constructor assigns them, each instance
 * keeps those values.
 */
public final class PermissionState5 {
    public final PermissionStatus cameraPermission;
    public final PermissionStatus microphonePermission;
    public final PermissionStatus locationPermission;
    public final PermissionStatus bluetoothPermission;
    public final boolean granted;
    public final PermissionStatus notificationPermission;
    public final PermissionStatus albumPermission;
    public final PermissionStatus contactsPermission;

    public PermissionState5() {
        this(0);
    }

    /**
     * The int is unused; one status value fills every permission field.
     */
    public PermissionState5(int i) {
        PermissionStatus permissionStatus = PermissionStatus.NOT_DETERMINED;
        this.cameraPermission = permissionStatus;
        this.microphonePermission = permissionStatus;
        this.locationPermission = permissionStatus;
        this.bluetoothPermission = permissionStatus;
        this.granted = false;
        this.notificationPermission = permissionStatus;
        this.albumPermission = permissionStatus;
        this.contactsPermission = permissionStatus;
    }
}
