/*
 * Resolves the plugin service once, when the object first loads; the value may be null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object PluginServiceHolder {
    val pluginService: IPluginService? = pluggableSpi(IPluginService::class.java)
}
