/*
 * Stores this process's start as wall-clock milliseconds in the "memory_process_startup" Keva
 * repo, moving the previous start into "last" first, and logs the value; below Android N it does
 * nothing.
 */
package app.ui;

import android.os.Build;
import android.os.SystemClock;

import com.bytedance.keva.Keva;

public final class ProcessStartTimeRecorder {
    public static final Keva keva = Keva.getRepo("memory_process_startup");

    public static final void recordProcessStartTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Example: now 1,000,000 ms, elapsed realtime 50,000 and process start elapsed 40,000
            // give a stored start time of 990,000.
            long startElapsedRealtime = android.os.Process.getStartElapsedRealtime();
            // Converts the process start from elapsed realtime to wall-clock time.
            long startTime = System.currentTimeMillis() - SystemClock.elapsedRealtime() + startElapsedRealtime;
            Keva repo = keva;
            long previousStart = repo.getLong("current", 0);
            // On the first recorded start "current" reads 0, so no "last" entry is written.
            if (previousStart > 0) {
                repo.storeLong("last", previousStart);
            }
            repo.storeLong("current", startTime);
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("current process start time stored:");
            sb.append(startTime);
            StringBuilderUtils.log(sb);
        }
    }
}
