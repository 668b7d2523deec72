/*
 * Reads the template entrance optimization switch from the primary settings provider under one
 * fixed key, passing true as the default.
 */
package app.ui;

/**
 * 模板入口优化开关配置。
 */
public final class TemplateEntranceConfig {

    private static final int COMPETITION_TYPE = 31744;
    private static final String KEY_TEMPLATE_ENTRANCE_OPTIMIZE = "ame_template_entrance_optimize";
    private static final boolean DEFAULT_OPTIMIZE_ON = true;

    /**
     * 是否启用模板入口优化，默认开启。
     */
    public static boolean isEntranceOptimized() {
        return SettingsManager2.getPrimaryProvider().getBoolean(COMPETITION_TYPE, KEY_TEMPLATE_ENTRANCE_OPTIMIZE, DEFAULT_OPTIMIZE_ON, false);
    }
}
