/*
 * Builds PermissionResultData values for a given dialog action. denied, granted and notInitialized
 * fix the status, withStatus takes any status, and all four leave the third and fourth constructor
 * arguments null.
 */
package app.ui;

public final class PermissionResultFactory {
    public static PermissionResultData denied(DialogAction6 dialogAction6) {
        return new PermissionResultData(PermissionStatus4.Denied, dialogAction6, null, null);
    }

    public static PermissionResultData granted(DialogAction6 dialogAction6) {
        return new PermissionResultData(PermissionStatus4.Granted, dialogAction6, null, null);
    }

    public static PermissionResultData notInitialized(DialogAction6 dialogAction6) {
        return new PermissionResultData(PermissionStatus4.NotInitialized, dialogAction6, null, null);
    }

    public static PermissionResultData withStatus(PermissionStatus4 permissionStatus4, DialogAction6 dialogAction6) {
        return new PermissionResultData(permissionStatus4, dialogAction6, null, null);
    }
}
