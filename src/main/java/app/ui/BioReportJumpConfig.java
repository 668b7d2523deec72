/*
 * Reads the report jump time from the "bio_link_report_config" setting, returning 0 when the
 * setting is absent or when reading it throws any Exception.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.profile.business.ur.experiment.BioLinkReportConfig;

public final class BioReportJumpConfig {
    public static final int DEFAULT_REPORT_JUMP_TIME = 0;

    public static final int getReportJumpTime() {
        BioLinkReportConfig config;
        try {
            SettingsManager.getInstance();
            config = (BioLinkReportConfig) SettingsManager.getValue("bio_link_report_config", BioLinkReportConfig.class);
            if (config == null) {
                return 0;
            }
        } catch (Exception unused) {
            return 0;
        }
        // Whatever value the config holds is returned without a range check.
        return config.getShowReportJumpTime();
    }
}
