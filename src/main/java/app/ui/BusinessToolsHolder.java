/*
 * Holds a static business tools service reference and tells whether the build channel is one of
 * two named channels.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.business.base.IBusinessToolsService;

public final class BusinessToolsHolder {
    public static IBusinessToolsService businessTools;

    public static boolean isBusinessBuild() {
        AppContextHolder20 instance = AppContextHolder20.INSTANCE;
        instance.getClass();
        // TextUtils.equals treats two nulls as equal, so a null channel matches neither literal
        // and the result is false; only "business" or "release_outer_test" give true.
        if (!TextUtils.equals(AppContextHolder20.buildChannel, "business")) {
            instance.getClass();
            if (!TextUtils.equals(AppContextHolder20.buildChannel, "release_outer_test")) {
                return false;
            }
        }
        return true;
    }
}
