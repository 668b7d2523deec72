/*
 * Reads adjust_clear_six_tab_result from the ab_repo_cold_boot Keva repo once, when the class
 * initializes.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AdjustClearSixTabHolder {
    public static final int clearSixTabResult = Keva.getRepo("ab_repo_cold_boot").getInt("adjust_clear_six_tab_result", 0);
}
