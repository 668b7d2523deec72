/*
 * Reads the platform SDK level and device name once, when the class loads, and keeps them as
 * constants.
 */
package app.ui;

import android.os.Build;

public final class BuildInfo {
    public static final String device;
    public static final int sdkVersion;

    static {
        int i = Build.VERSION.SDK_INT;
        sdkVersion = i;
        device = Build.DEVICE;
    }
}
