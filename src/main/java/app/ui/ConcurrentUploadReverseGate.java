/*
 * Enabled when "concurrent_upload_reverse" is true and ParallelFlag is off; both are read on every
 * call.
 */
package app.ui;

public final class ConcurrentUploadReverseGate {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "concurrent_upload_reverse",
                true,
                false
        ) && !ParallelFlag.isEnabled();
    }
}
