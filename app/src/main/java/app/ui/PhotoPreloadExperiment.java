package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Reads the cold boot image preload experiment; 0 when it can't be read
public final class PhotoPreloadExperiment extends Lambda implements Function0 {
    public PhotoPreloadExperiment() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Any exception yields 0, which PhotoPreloadSwitch treats as disabled.
        try {
            return SettingsManager2.getPrimaryProvider().getIntExperiment(31744, 0, 2, "photomode_coldboot_preload_image_experiment_v2", true);
        } catch (Exception e) {
            return 0;
        }
    }
}
