/*
 * Reads the publish page FFD tasks optimization switch on every call, passing false as the last
 * argument to getBoolean.
 */
package app.ui;

public final class CreativeToolsPublishFfdFlag {
    public static final boolean isCreativeToolsPublishPageFfdTasksOptimizationEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "creative_tools_publish_page_ffd_tasks_optimization",
                true,
                false
        );
    }
}
