package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.IAVSettingService
import com.ss.android.ugc.tiktok.lite.R

class LocationSettingsClickListener(
    startPos: Int?,
    endPos: Int?,
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val urlFormat: String
) : PressableSpan2(startPos, endPos) {

    override fun onClick(v: View) {
        // Any exception from the connectivity check is treated as offline.
        val isConnected = try {
            NetworkMonitor.INSTANCE.isConnected()
        } catch (e: Exception) {
            false
        }
        if (isConnected) {
            val settingService = pluggableSpi(IAVSettingService::class.java)
            (settingService as? IAVSettingService)?.appLanguage.orEmpty().let {
                val url = ViewUtils2.format(urlFormat, it)
                val route = SmartRouter.buildRoute(context, "aweme://webview")
                route.withParam("url", url)
                route.withParam("title", "")
                route.withParam("show_separate_line", true)
                route.open()
            }
        } else {
            // createToast may return null, in which case no message is shown.
            LocationServicesManager.createToast(context, lifecycleOwner)?.let {
                it.setText(R.string.lg1)
                it.show()
            }
        }
    }

}
