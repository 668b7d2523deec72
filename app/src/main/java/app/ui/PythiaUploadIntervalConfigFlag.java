/*
 * Reads the long pythia_upload_interval_config setting from SettingsManager2 whenever invoke runs;
 * PythiaUploadIntervalConfigHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PythiaUploadIntervalConfigFlag extends Lambda implements Function0 {
    public PythiaUploadIntervalConfigFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getLongSetting("pythia_upload_interval_config", 31744, 2, 86400000L, true);
    }
}
