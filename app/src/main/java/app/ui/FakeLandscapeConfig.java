package app.ui;
import com.bytedance.ies.abmock.SettingsManager;

/**
 * FakeLandscapeConfig - Class container for fake landscape configuration
 * 
 * This class contains the minimum fake landscape ratio configuration
 * from app settings.
 */
public final class FakeLandscapeConfig {
    
    public static final float minFakeLandscapeRatio;
    
    static {
        float previous = FakeLandscapeConfig.minFakeLandscapeRatio;

        // The default of 1.3333334 is 4/3.
        float floatValue = (SettingsManager.getPrimaryProvider().getFloatValue(31744, "support_fake_landscape_min_ratio", true, 1.3333334f));
        // Read once at class init; the stored value is the setting after coerceMinRatio has been
        // applied.
        minFakeLandscapeRatio = AppConfigHolder5.INSTANCE.getConfigs().getSettings().getMeasurementExperimentModules().coerceMinRatio(floatValue);
    }
}
