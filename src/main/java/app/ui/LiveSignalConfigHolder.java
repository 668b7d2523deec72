package app.ui;

import com.ss.android.ugc.aweme.ab.PreviewCardSignalSystemConfig;

public final class LiveSignalConfigHolder {
    /**
     * Default used when the setting is missing or resolves to null.
     */
    public static final PreviewCardSignalSystemConfig signalConfig = new PreviewCardSignalSystemConfig(false, false, 0, 0, 0, null, 0, 0, 255, null);
    /**
     * The actual value is read from settings lazily, on first access.
     */
    public static final DeferredValue2 signalConfigValue = LazyFactory2.create(new LiveStatusSignalConfigProvider());

    public static PreviewCardSignalSystemConfig getSignalConfig() {
        return (PreviewCardSignalSystemConfig) signalConfigValue.getValue();
    }
}
