/*
 * Opens the Keva repository whose name is a fixed prefix followed by the current user id, so each
 * user id maps to its own repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class DmPermissionKeva {

    public static Keva getDmPermissionKeva() {
        StringBuilder context = StringBuilderUtils.newBuilder();
        return Keva.getRepo(StringBuilderUtils.build(context.append("business_dm_permission_keva:").append(CurrentUserHelperKt.getCurrentUserId())));
    }
}
