/*
 * Reads cold_boot_mainfragment_opt once, at class initialization, through KevaImpl.getRepoSync
 * with a default of 2; the value never changes after that.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;

public final class MainFragmentOptConfig {
    public static final int mainFragmentOpt;

    static {
        int optOpen = 2;
        mainFragmentOpt = KevaImpl.getRepoSync("ab_repo_cold_boot", 1).getInt("cold_boot_mainfragment_opt", optOpen);
    }
}
