/*
 * Reads coldboot_log_batch_delay_time from the ab_repo_cold_boot Keva repo once, when the class
 * initializes; ColdbootLogDelayProvider boxes it.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ColdbootLogBatchHolder {
    public static final ColdbootLogBatchHolder INSTANCE = new ColdbootLogBatchHolder();
    public static final long logBatchDelayTime = Keva.getRepo("ab_repo_cold_boot").getLong("coldboot_log_batch_delay_time", 5000L);
}
