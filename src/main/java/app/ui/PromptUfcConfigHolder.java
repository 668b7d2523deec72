/*
 * Loads the prompt configuration from the settings manager at class initialization and keeps its
 * three values as constants. getConfig falls back to the built-in default when the settings lookup
 * returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.prompts.api.experiments.PromptUFCExtrasConfig;

public final class PromptUfcConfigHolder {
    public static final long BUFFER_DURATION;
    public static final boolean ENABLE_LOGS;
    public static final long MAX_WAIT_DURATION;
    public static final PromptUFCExtrasConfig DEFAULT_CONFIG;

    public static PromptUFCExtrasConfig getConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        PromptUFCExtrasConfig promptUFCExtrasConfig = DEFAULT_CONFIG;
        PromptUFCExtrasConfig config = (PromptUFCExtrasConfig) settingsManager.getValue("im_prompt_ufc_config", PromptUFCExtrasConfig.class, promptUFCExtrasConfig);
        if (config != null) {
            return config;
        }
        return promptUFCExtrasConfig;
    }

    static {
        // The service locator is initialized before any settings are read below.
        ServiceLocator.instance.ensureInitialized();
        boolean z = BuildInfo.isDebug();
        // The default's logging flag follows the debug build flag.
        DEFAULT_CONFIG = new PromptUFCExtrasConfig(2200L, 400L, z);
        // getConfig runs once per field, so each of the three values comes from its own lookup.
        long j = getConfig().maxWaitDuration;
        MAX_WAIT_DURATION = j;
        long j2 = getConfig().bufferDuration;
        BUFFER_DURATION = j2;
        boolean enableLogs = getConfig().enableLogs;
        ENABLE_LOGS = enableLogs;
    }
}
