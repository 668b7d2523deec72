/*
 * Snapshot of MultiGuestWatermarkReportConfigSetting taken at construction. The enabled flag and
 * both thresholds are final, so later setting changes do not affect an existing instance.
 * reported, lastReportTime and lastTimes start at false and 0 and are left for callers to update.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestWatermarkReportConfigSetting;

public final class MultiGuestWatermarkState {
    public final boolean enabled;
    public boolean reported;
    public long lastReportTime;
    public long lastTimes;
    public final long thresholdOfDiffInMS;
    public final long thresholdOfTimes;

    public MultiGuestWatermarkState() {
        MultiGuestWatermarkReportConfigSetting cfg =
                MultiGuestWatermarkReportConfigSetting.INSTANCE;
        this.thresholdOfTimes = cfg.getSettingValue().thresholdOfTimes;
        this.thresholdOfDiffInMS = cfg.getSettingValue().thresholdOfDiffInMS;
        this.enabled = cfg.getSettingValue().enabled;
    }
}
