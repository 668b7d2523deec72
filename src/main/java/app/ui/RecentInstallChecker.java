/*
 * Decides whether the app counts as recently installed: the result is true when the first install
 * time lies within seven days of now, or when GateChecker.isEnabled() returns true.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

public final class RecentInstallChecker {
    /**
     * Cached first install time in epoch milliseconds; 0 means unknown and causes a fresh lookup
     * on the next call.
     */
    public static long firstInstallTime;

    public static final boolean isRecentlyInstalled() {
        long now = System.currentTimeMillis();
        boolean isRecent = false;
        // The lookup repeats while the value is 0, including after an exception or when the
        // context, package manager or package info is null.
        if (firstInstallTime == 0) {
            AppContextHolder7 holder = AppContextHolder7.INSTANCE;
            holder.getClass();
            Context context = AppContextHolder7.getContext();
            try {
                long installTime = 0;
                if (context != null) {
                    PackageManager pm = context.getPackageManager();
                    if (pm != null) {
                        String packageName = context.getPackageName();
                        PackageInfo info = ViewUtils2.getPackageInfo(pm, packageName, 0);
                        if (info != null) {
                            installTime = info.firstInstallTime;
                        }
                    }
                }
                firstInstallTime = installTime;
            } catch (Exception e) {
                ViewUtils2.logException(e);
                firstInstallTime = 0;
            }
        }
        // While the time stays 0, elapsed equals the current epoch time, far above seven days, so
        // only the gate can return true; an install time in the future gives a negative elapsed
        // and counts as recent.
        long elapsed = now - firstInstallTime;
        long sevenDaysMs = TimeUnit.DAYS.toMillis(7);
        // Example: an install 3 days ago gives 259,200,000 ms, which is under the 604,800,000 ms
        // limit.
        if (elapsed <= sevenDaysMs) {
            isRecent = true;
        }
        // The gate is consulted on every call, whatever the install-time result.
        boolean isEnabled = GateChecker.isEnabled();
        return isEnabled || isRecent;
    }
}
