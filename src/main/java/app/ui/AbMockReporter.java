/*
 * Sends sampled AB mock error reports to crash reporting and lazily creates the shared
 * AbMockManager, keeping all state in AbMockManager's static fields.
 */
package app.ui;

import com.bytedance.crash.Npth;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class AbMockReporter {
    public static void reportError(String message, Throwable throwable) {
        try {
            // The first call opens the abmock_manager repo and caches its sample rate, falling
            // back to 10; later calls reuse the cached rate.
            if (AbMockManager.repo == null) {
                Keva repoSync = KevaImpl.getRepoSync("abmock_manager", 0);
                AbMockManager.repo = repoSync;
                AbMockManager.sampleRate = repoSync != null
                        ? repoSync.getInt("abmock_error_report_sample", 10)
                        : 10;
            }

            // Draws from 0 to 999 inclusive, so a rate of 10 reports about 11 errors in every
            // 1000.
            if (RandomSource2.Default.nextInt(1000) <= AbMockManager.sampleRate) {
                Npth.reportBizException("ABMock", throwable, message, null);
            }
        } catch (Throwable ignored) {
            return;
        }
    }

    public static AbMockManager getInstance() {
        // Checks again under AbMockManager.lock before creating the instance.
        if (AbMockManager.instance == null) {
            synchronized (AbMockManager.lock) {
                if (AbMockManager.instance == null) {
                    AbMockManager.instance = new AbMockManager();
                }
            }
        }
        return AbMockManager.instance;
    }
}
