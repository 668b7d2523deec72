/*
 * Supplies the container event report config from settings, falling back to REPORT_CONFIG_DEFAULT,
 * whose list names url_path, step, load_latency and stay_duration.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoContainerEventReportConfig;

public final class PipoContainerEventReportHolder {
    public static final PipoContainerEventReportConfig REPORT_CONFIG_DEFAULT = new PipoContainerEventReportConfig(true, true, true, true, true, false, true, true, ListUtils.listOf(new String[]{"url_path", "step", "load_latency", "stay_duration"}));

    public static final PipoContainerEventReportConfig getReportConfig() {
        // The default is passed into the lookup and is also returned when the lookup yields null,
        // so this method never returns null.
        Object sharedInstance = SettingsManager.LIZLLL().LJIIIIZZ("pipo_container_event_report_config", (Class) PipoContainerEventReportConfig.class, (Object) REPORT_CONFIG_DEFAULT);
        if (sharedInstance != null) {
            return (PipoContainerEventReportConfig) sharedInstance;
        }
        return REPORT_CONFIG_DEFAULT;
    }
}
