/*
 * Reads the int "optimize_user_service" from "ab_repo_cold_boot" once, at class initialization,
 * with 0 as fallback; later repository writes leave the final field unchanged.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class OptimizeUserServiceValue {
    public static final int optimizeUserService;

    static {
        optimizeUserService = Keva.getRepo("ab_repo_cold_boot").getInt("optimize_user_service", 0);
    }
}
