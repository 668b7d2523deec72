/*
 * Runs an action over global init plugins that are created lazily, unless a settings switch turns
 * it off.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object OspGlobalPluginRunner {
    /**
     * Created on first access only; with the load flag off the list stays empty.
     */
    val lazyPlugins = lazy {
        if (ShareDependencyProvider.SHOULD_LOAD_OSP_GLOBAL_PLUGIN) EcomPluginRegistry.createAll(EcomInitConstants.OSP_GLOBAL_INIT_PLUGIN)
        else emptyList()
    }

    fun forEachPluginSafely(action: (EcomInitPlugin) -> Unit) {
        val enabled = SettingsManager.getInstance().getBooleanValue("ecom_osp_global_plugin_fallback_settings", true)
        // Returning here leaves lazyPlugins untouched, so a disabled switch creates no plugins.
        if (!enabled) return

        // A failing plugin is reported and the rest still run.
        lazyPlugins.value.forEach { plugin ->
            runCatching { action(plugin) }.onFailure(::report)
        }
    }
}
