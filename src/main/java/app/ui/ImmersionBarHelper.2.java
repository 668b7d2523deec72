/*
 * Decides, per page name, whether the host activity gets a light status bar and applies it through
 * an immersion bar wrapper. Four fixed consent, age gate, push and login pages always get light.
 * Other pages follow the status bar style mapper, but only when immersion mode is 2. The return
 * value says whether light was chosen and is computed even when the activity is null.
 */
package app.ui;

import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.tux.system.TuxImmersionBar;

public final class ImmersionBarHelper {
    public static final int DEFAULT = 0;

    public static boolean applyStatusBar(HostActivity hostActivity, String str) {
        boolean z = true;
        switch (str) {
            // these pages always use the light status bar
            case "static_slogan_consent":
            case "login_and_consent_age_gate":
            case "static_push_page":
            case "login_and_consent_login":
                break;
            default: {
                // Any immersion mode other than 2 leaves the bar untouched and returns false.
                if (NujAbConfig.current.getImmersionMode() != 2) {
                    return false;
                }
                // 0: no immersion, 1: light status bar, other: dark status bar
                int style = StatusBarStyleMapper.getStyle(str);
                if (style != 0) {
                    // Example: style 1 keeps z true and returns true; style 2 applies a non-light
                    // bar with z false and returns false.
                    if (style != 1) {
                        z = false;
                    }
                    if (hostActivity != null) {
                        ImmersionBar baseBar = ImmersionBar.LJIILJJIL(hostActivity);
                        TuxImmersionBar immersionBar = new TuxImmersionBar(hostActivity, baseBar);
                        immersionBar.LIZJ(z, false);
                        immersionBar.LIZLLL();
                    }
                    return z;
                }
                return false;
            }
        }
        // For the fixed pages a null activity skips styling but still returns true.
        if (hostActivity == null) {
            return true;
        }
        ImmersionBar baseBar = ImmersionBar.LJIILJJIL(hostActivity);
        TuxImmersionBar immersionBar = new TuxImmersionBar(hostActivity, baseBar);
        immersionBar.LIZJ(true, false);
        immersionBar.LIZLLL();
        return true;
    }
}
