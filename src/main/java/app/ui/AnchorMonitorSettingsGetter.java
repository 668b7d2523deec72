/*
 * Reads the anchor monitor settings model under key "anchor_monitor_settings" from the manager
 * returned by LIZLLL, with AnchorMonitorSettings.LIZ as the default. Any Exception thrown by the
 * lookup or by the cast is reported to ErrorReporter22 instead of propagating. In that case, and
 * when the lookup yields null, the method returns LIZ.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.anchor.expriment.AnchorMonitorSettings;

import kotlin.jvm.functions.Function0;

public final class AnchorMonitorSettingsGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            SettingsManager settingsManager = SettingsManager.LIZLLL();
            AnchorMonitorSettings.AnchorMonitorSettingsModel anchorMonitorSettingsModel = (AnchorMonitorSettings.AnchorMonitorSettingsModel) settingsManager.LJIIIIZZ("anchor_monitor_settings", AnchorMonitorSettings.AnchorMonitorSettingsModel.class, AnchorMonitorSettings.LIZ);
            if (anchorMonitorSettingsModel != null) {
                return anchorMonitorSettingsModel;
            }
        } catch (Exception exception) {
            ErrorReporter22.report(exception);
        }
        return AnchorMonitorSettings.LIZ;
    }

    public AnchorMonitorSettingsGetter() {
        super(0);
    }
}
