/*
 * Reads the flag from the primary settings provider on each call; no value is cached here.
 */
package app.ui;

// studio_template_multi_tab 开关控制是否开启多 tab 模式
public final class MultiTabExperiment {
    public static final boolean isMultiTabEnabled() {
        IEmptySetting primaryProvider = SettingsManager2.getPrimaryProvider();
        return primaryProvider.getBoolean(31744, "studio_template_multi_tab", true, true);
    }
}
