/*
 * Decides from CurrentUserProvider's attributes whether the current user holds a numbered admin
 * permission. Non-admins, missing attributes and a missing permission map all give false.
 */
package app.ui;

import com.bytedance.android.livesdk.model.UserAttr;

import java.util.Map;

public final class AdminPermissionUtils {
    public static final int DEFAULT_VALUE = 0;

    // True only for an admin whose permission map marks the given permission with 1.
    public static boolean hasAdminPermission(int i) {
        Boolean bool;
        Map<Integer, Integer> map;
        UserAttr attr = CurrentUserProvider.getUserAttr();
        if (attr != null) {
            bool = Boolean.valueOf(attr.isAdmin);
        } else {
            bool = null;
        }
        if (LiveUtilsKt.isTrue(bool)) {
            // The attributes are read again here, not reused from the admin check above.
            UserAttr attr2 = CurrentUserProvider.getUserAttr();
            if (attr2 != null) {
                map = attr2.adminPermissions;
            } else {
                map = null;
            }
            if (map != null) {
                Integer num = map.get(Integer.valueOf(i));
                // A missing entry, or any value other than 1 (such as 0 or 2), counts as no
                // permission.
                if (num != null && num.intValue() == 1) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
