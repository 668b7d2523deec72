/*
 * Reads the app version name and turns it into a numeric code, logging both under the AME-editor
 * tag.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

import kotlin.text.a0;

public final class AppVersionUtils {

    public static long getVersionCode() {
        // Example: "12.3.4" accumulates 12, then 1203, then 120304; a part of 100 or more spills
        // into the next higher digit.
        long res = 0L;
        try {
            String tmpversionName = AppContextHolder20.getVersionName();
            // Each dot-separated part of the version name is one base-100 digit
            for (String str : (List<String>) a0.LJJLI(tmpversionName, new String[]{"."}, 0, 6)) {
                res = CastIntegerProtector.valueOf(str).longValue() + 100 * res;
            }
        } catch (Throwable t) {
            AppLog3.error(
                "AME-editor",
                StringBuilderUtils.toStr(
                    StringBuilderUtils.newBuilder().append("getVersionCode error t = ").append(t.getMessage())
                )
            );
        }
        // Logged after the catch, so the value is reported whether or not parsing failed.
        AppLog3.debug(
            "AME-editor",
            StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("versionCode = ").append(res).append(' '))
        );
        return res;
    }

    /**
     * Returns the raw version name from AppContextHolder20 unchanged, after logging it.
     */
    public static String getVersionName() {
        String versionName = AppContextHolder20.getVersionName();
        AppLog3.debug(
            "AME-editor",
            StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("versionName = ").append(versionName).append(' '))
        );
        return versionName;
    }
}
