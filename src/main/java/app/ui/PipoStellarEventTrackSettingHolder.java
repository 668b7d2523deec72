/*
 * Holds one shared event-track report setting model constructed with both flags true.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.ab.PipoStellarEventTrackReportSettingModel;

public final class PipoStellarEventTrackSettingHolder {
    public static final PipoStellarEventTrackReportSettingModel reportSetting = new PipoStellarEventTrackReportSettingModel(true, true);
}
