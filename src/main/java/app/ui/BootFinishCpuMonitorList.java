/*
 * Copies the settings JSON list "boot_finish_cpu_monitor_list" into the cold-boot Keva repo as a
 * string set and exposes that stored set. monitorList is loaded at class initialization, so it
 * lags any later save until the class initializes again.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.h;
import com.google.gson.k;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Keva-backed cache list for boot finish CPU monitor names.
 */
public final class BootFinishCpuMonitorList {
    private static final String KEY_BOOT_FINISH_CPU_MONITOR_LIST = "boot_finish_cpu_monitor_list";

    public static final Set<String> monitorList = Keva.getRepo("ab_repo_cold_boot")
            .getStringSet(KEY_BOOT_FINISH_CPU_MONITOR_LIST, new HashSet<String>());

    // Copies the settings JSON list into the cold-boot Keva repo.
    public static void saveBootFinishCpuMonitorList() {
        Set<String> list = new HashSet<>();
        ArrayList names = (ArrayList) GsonProtectorUtils.fromJson(new Gson(),
                (k) SettingsManager2.getPrimaryProvider()
                        .getJson(h.class, null, KEY_BOOT_FINISH_CPU_MONITOR_LIST, true),
                ArrayList.class);
        // With a null or empty parse result the stored set becomes empty, overwriting the previous
        // one; repeated names such as ["x","x"] store {"x"}.
        if (names != null && names.size() > 0) {
            list.addAll(names);
        }
        Keva.getRepo("ab_repo_cold_boot").storeStringSet(KEY_BOOT_FINISH_CPU_MONITOR_LIST, list);
    }
}
