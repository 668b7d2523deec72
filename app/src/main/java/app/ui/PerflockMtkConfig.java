package app.ui;

import com.bytedance.keva.Keva;

/**
 * MTK perflock config flags, read as a bit mask from the cold boot repo.
 */
public final class PerflockMtkConfig {

    public static final boolean enableCpuBoost;
    public static final boolean enableBoostB;
    public static final boolean enableBoostC;
    public static final boolean enableBoostD;
    public static final boolean enableThreadBoost;

    static {
        boolean initialValue = PerflockMtkConfig.enableCpuBoost;

        // Internal builds turn on every flag when the default mask is in use
        int mask;
        // Default 60 is 0x3C: enableBoostB, C, D and enableThreadBoost on, enableCpuBoost off.
        int repoValue = Keva.getRepo("ab_repo_cold_boot").getInt("zl_perflock_mtk", 60);
        if (OptimizerHelper.isInternalBuild() && repoValue == 60) {
            // 65535 sets all low 16 bits, so all five flags are on.
            mask = 65535;
        } else {
            mask = repoValue;
        }

        enableCpuBoost = (mask & 2) != 0;
        enableBoostB = (mask & 4) != 0;
        enableBoostC = (mask & 8) != 0;
        enableBoostD = (mask & 0x10) != 0;
        enableThreadBoost = (mask & 0x20) != 0;
    }
}
