/*
 * Reports whether every permission in the array has status 0 from PermissionStatusHelper.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;

public final class PermissionChecker {

    public static final boolean allGranted(Context context, String[] permissions) {
        ArrayList<Integer> statuses = new ArrayList<>(permissions.length);

        for (String permission : permissions) {
            // Every status is queried before any is checked, so a denied first permission does not
            // stop the later queries.
            statuses.add(PermissionStatusHelper.permissionStatus(context, permission));
        }

        // 0 means the permission is granted
        if (!statuses.isEmpty()) {
            for (Integer status : statuses) {
                if (status.intValue() != 0) {
                    return false;
                }
            }
        }
        // An empty array reaches this line and yields true.
        return true;
    }
}
