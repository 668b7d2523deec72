package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.ss.android.ugc.tiktok.lite.R

object DfSearchPluginInstaller {

    /**
     * Read and written from several callers; volatile so each sees the latest state.
     */
    @Volatile
    var pluginState: PluginInstallState = PluginInstallState.UNKNOWN

    /**
     * Resolved on first use, which the init check triggers.
     */
    val pluginService: LazyValue<Any?> =
        lazyValue {
            ServiceManager.getInstance().getService(IPluginService::class.java)
        }

    init {
        // Initial check run when the object initializes.
        if (pluginState != PluginInstallState.INSTALLED) {
            // Only INSTALLED is ever recorded here; a failed check leaves the state UNKNOWN.
            if (checkInstalled()) {
                pluginState = PluginInstallState.INSTALLED
                pluginState = PluginInstallState.INSTALLED
            }
        } else {
            pluginState = PluginInstallState.INSTALLED
        }
    }

    private fun checkInstalled(): Boolean {
        val service = pluginService.value as IPluginService
        return service.checkPluginInstalled(PLUGIN_NAME)
    }

    fun ensureSearchPluginInstalled(fragment: Fragment?, showToast: Boolean): Boolean {
        // If the state is already INSTALLED, skip the plugin-service query;
        // otherwise query it and, on success, remember that.
        val isInstalled: Boolean =
            if (pluginState == PluginInstallState.INSTALLED) {
                true
            } else {
                val result = checkInstalled()
                if (result) {
                    pluginState = PluginInstallState.INSTALLED
                }
                result
            }

        if (isInstalled) {
            // Plugin available: mark ready and indicate the caller can proceed.
            pluginState = PluginInstallState.INSTALLED
            return true
        }

        // Plugin not installed.
        if (showToast && fragment != null) {
            val toast = ToastBuilder6(fragment)
            toast.setText(R.string.atp)
            toast.show()
        }

        // DOWNLOADING blocks a second install request. This object moves the state out of
        // DOWNLOADING only to INSTALLED, after a successful check.
        if (pluginState == PluginInstallState.DOWNLOADING) {
            // A download is already in progress; just report the plugin as not yet usable.
            return false
        }

        // Mark as downloading before dispatching the install request.
        pluginState = PluginInstallState.DOWNLOADING

        // Build the install request.
        val request = PluginInstallRequest2()
        request.pluginName = PLUGIN_NAME
        // No dialog, and progress display is off below, so the install runs without UI; autoStart
        // is requested.
        request.showDialog = false
        request.autoStart = true

        // Attach listener set (download / install observers).
        val downloadConfig = PluginDownloadConfig()
        downloadConfig.showProgress = false
        request.downloadListener = PluginDownloadListener(downloadConfig)
        request.installListener = PluginInstallListener()
        val installTask = PluginInstallTask(request)

        // Hand the task to the plugin service.
        val service = pluginService.value as IPluginService
        // The caller still gets false; a later call re-queries the service and returns true once
        // the plugin is installed.
        service.installPlugin(installTask)

        // Even after initiating the download, the plugin is not yet available.
        return false
    }

    private const val PLUGIN_NAME = "com.ss.android.ugc.aweme.df_search_biz"
}
