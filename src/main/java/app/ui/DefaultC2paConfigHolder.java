/*
 * Shared default C2paMinorEditConfig instance, built once when the class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.C2paMinorEditConfig;

public final class DefaultC2paConfigHolder {
    public static final C2paMinorEditConfig defaultConfig = new C2paMinorEditConfig(null, null, 3, null);
}
