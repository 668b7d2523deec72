/*
 * Gathers debug-overlay text for a mini game screen and pushes it into the fragment's text views.
 * run wraps collectDebugInfo in a trace section and a Bpea trace context, and hands any throwable
 * to ThrowableHandler. collectDebugInfo reads frame rate, JS SDK version, app and device details,
 * load error and debug flags, but only when the schema marks a native game. The finished strings
 * are written to the views in one runOnUiThread block on the fragment's current activity.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.Locale
import org.json.JSONObject

class DebugInfoCollector(private val fragment: MiniGameFragment) : BaseTask() {

    override fun run() {
        TraceUtils.beginSection("MiniGameFragment@6eb9.initDebugInfoLayer\$3")
        // exit is called in the finally only when enter reported true, so a failed enter is never
        // paired with an exit.
        val traceEntered = BpeaTraceContextHelper.enter(bpeaTraceContext)
        try {
            try {
                collectDebugInfo()
            } catch (e: Throwable) {
                // rethrow unless the handler consumes the throwable
                if (!ThrowableHandler.handle(e)) throw e
            }
        } finally {
            if (traceEntered) BpeaTraceContextHelper.exit()
        }
        TraceUtils.endSection("MiniGameFragment@6eb9.initDebugInfoLayer\$3")
    }

    /**
     * Every value starts as "N/A" and is overwritten only inside the native-game branch, so a
     * non-native schema or a null schemaData shows "N/A" in all seven views.
     */
    fun collectDebugInfo() {
        var fpsStr: String? = "N/A"
        var versionInfo: String? = "N/A"
        var appInfo: String? = "N/A"
        var errorInfo: String? = "N/A"
        var domainInfo: String? = "N/A"
        var popupInfo: String? = "N/A"
        var iaaInfo: String? = "N/A"
        if (fragment.schemaData?.isNativeGame == true) {
            val gameRuntime = fragment.gameRuntime
            if (gameRuntime != null) {
                val performanceStatistic = gameRuntime.andResetPerformanceStatistics

                if (performanceStatistic != null) {
                    try {
                        if (performanceStatistic.isNotEmpty()) {
                            val fps = JSONObject(performanceStatistic).optString("fps") ?: ""
                            fpsStr = fps
                            if (fps.isNotEmpty()) {
                                // Cuts the text at the first dot rather than rounding: "59.87"
                                // becomes "59", and a value with no dot is kept whole.
                                fpsStr = fps.substringBefore('.')
                            }
                        }
                        // Restores "N/A" when the text ends up empty, for example when "fps" is
                        // missing or is ".5", which has nothing before the dot.
                        if (fpsStr.isNullOrEmpty()) fpsStr = "N/A"
                    } catch (e: Exception) {
                        Logger.e("minis-MiniGameFragment", "getAndResetPerformanceStatistics error", e)
                    }
                }
            }

            // Produces "(version) buildId"; with no SDK info both parts are blank, giving "() ".
            versionInfo = "(${TtmgCoreJsManager.getJsSdkInfo()?.version ?: ""}) ${TtmgCoreJsManager.getJsSdkInfo()?.buildId ?: ""}"
            val localeService = (pluggableSpi(I18nServiceApi::class.java))
            val localeManager = localeService?.getI18nManagerService()
            val language = localeManager?.getLanguage(AppContextHolder.getAppContext()) ?: LocaleUtils.localeToString(Locale.getDefault())

            var screenSizeStr = ""
            var screenSafeAreaStr = ""
            var netWorkTypStr = ""
            fragment.getCurrentActivity()?.let { activity ->
                netWorkTypStr = if (NetworkUtils.isWifi(activity)) "Wi-Fi" else "Mobile"
                val screenInfo = WindowInsetsHelper.getScreenInfo(activity)
                screenSizeStr = "${screenInfo.screenWidth}*${screenInfo.screenHeight}"
                screenSafeAreaStr = "${screenInfo.safeArea.left}, ${screenInfo.safeArea.right}, ${screenInfo.safeArea.top}, " +
                        "${screenInfo.safeArea.bottom}, ${screenInfo.safeArea.width}, ${screenInfo.safeArea.height}"
            }

            appInfo = "v${AppContextHolder.getAppVersionName()}/Android/$language/$netWorkTypStr/$screenSizeStr/$screenSafeAreaStr"

            fragment.loadFailReason?.let {
                errorInfo = "(${fragment.loadFailCode}) $it"
            }

            // Shows ON only when the native-game debug flag is set and the popup store's mock key
            // is explicitly false; a missing key defaults to true and yields OFF.
            domainInfo = if (MinisDebugFlags.isNativeGameDebugEnabled &&
                !PopupStore.debugInfo.optBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_DOMAIN_CHECK_MOCK", true)) "ON" else "OFF"
            popupInfo = if (MinisDebugFlags.isDebugOverlayEnabled) "ON" else "OFF"
            iaaInfo = if (MinisDebugFlags.isIaaMockEnabled) "ON" else "OFF"
        }
        // With no current activity the views are left untouched and the collected values are
        // dropped.
        fragment.getCurrentActivity()?.runOnUiThread(Runnable {
            fragment.versionTv?.text = versionInfo
            fragment.fpsTv?.text = fpsStr
            fragment.appInfoTv?.text = appInfo
            fragment.errorInfoTv?.text = errorInfo
            fragment.domainInfoTv?.text = domainInfo
            fragment.popupInfoTv?.text = popupInfo
            fragment.iaaInfoTv?.text = iaaInfo
        })
    }

}
