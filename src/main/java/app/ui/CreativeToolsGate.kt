/*
 * Tells whether the creative tools plugin can be used; when SettingsHolderJ is disabled it reports
 * ready without checking the plugin.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

object CreativeToolsGate {

    fun isPluginReady(context: Context): Boolean {
        if (!SettingsHolderJ.isEnabled()) {
            return true
        }
        // A missing plugin service gives null, which is not equal to true, so the result is false.
        return pluggableSpi(CreativeToolsPluginService::class.java)?.isPluginAvailable(context) == true
    }
}
