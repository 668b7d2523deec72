/*
 * Gives the mini-game runtime the same host services as the debug-capable adapter, with the
 * remote-debug side switched off. isRemoteDebugMode always returns false and the three emit and
 * send methods do nothing, so no message goes to a debug server. URL checks, language, logger,
 * directory paths, size limits and safe area are read from the fragment at call time.
 * checkHttpUrlValidity reads through the weak reference, while the other fragment reads use the
 * strong reference.
 */
package app.ui

import android.graphics.Rect
import com.bytedance.amg.minigameruntime.api.GameDirectoryConfig
import com.bytedance.amg.minigameruntime.api.IClientAdapterService
import com.bytedance.amg.minigameruntime.api.IClientLogger
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import com.tiktok.ef.i18nmanagerapi.service.i18n.I18nManagerServiceApi
import java.lang.ref.WeakReference
import java.util.Locale

class NoDebugGameAdapter(
    private val fragmentRef: WeakReference<MiniGameFragment>,
    private val fragment: MiniGameFragment
) : IClientAdapterService {

    override fun checkHttpUrlValidity(url: String): Boolean {
        val trustDomains =
            (fragmentRef.get()?.viewModel?.networkData?.value?.data as MinisMetaResp?)?.allowedDomains
        return TrustedDomainChecker.isUrlAllowed(url, trustDomains)
    }

    override fun emitRemoteJSCallBack(callbackId: Number, data: String) {
        // debug
    }

    override fun emitRemoteJSEvent(event: String, data: String) {
        // debug
    }

    override fun getAppLanguage(): String {
        val i18nServiceApi = (pluggableSpi(I18nServiceApi::class.java))
        val i18nManager: I18nManagerServiceApi? = i18nServiceApi?.getI18nManagerService()
        // The default locale is used both when no manager exists and when it returns no language.
        return if (i18nManager != null) {
            val language =
                i18nManager.getLanguage(AppContextHolder.getAppContext())
            language ?: LocaleUtils.localeToString(Locale.getDefault())
        } else {
            LocaleUtils.localeToString(Locale.getDefault())
        }
    }

    override fun getAppLogger(): IClientLogger = fragment.bridgeCallback

    /**
     * 104,857,600 bytes (100 × 1024 × 1024), the same as getReadSizeLimit.
     */
    override fun getFileSizeLimit(): Long = 100L * 1024 * 1024

    override fun getGameArchDirectoryConfig(): GameDirectoryConfig {
        return GameDirectoryConfig(fragment.archPath, -1)
    }

    override fun getGameSetupDirectoryConfig(): GameDirectoryConfig {
        return GameDirectoryConfig(fragment.codePath, -1)
    }

    override fun getPluginDirectoryConfig(): GameDirectoryConfig? {
        return GameDirectoryConfig(fragment.pluginsPath, -1)
    }

    override fun getReadSizeLimit(): Long = 100L * 1024 * 1024

    override fun getSafeArea(): Rect? {
        // Returns an empty Rect, not null, when the fragment has no current activity.
        return fragment.getCurrentActivity()?.let {
            val screenInfo = WindowInsetsHelper.getScreenInfo(it)
            Rect(
                screenInfo.safeArea.left,
                screenInfo.safeArea.top,
                screenInfo.safeArea.right,
                screenInfo.safeArea.bottom)
        } ?: Rect()

    }

    override fun getStatusBarHeight(): Int {
        // Measures through the application instead of the fragment's activity, so it returns a
        // value even when no activity is present.
        return WindowInsetsHelper.getScreenInfo(ApplicationHolder.getApplication()).statusBarHeight
    }

    override fun getTempDirectoryConfig(): GameDirectoryConfig {
        return GameDirectoryConfig(fragment.sandboxPath, -1)
    }

    override fun getUserDirectoryConfig(): GameDirectoryConfig {
        return GameDirectoryConfig(fragment.tempPath, -1)
    }

    override fun isRemoteDebugMode(): Boolean {
        return false
    }

    override fun sendRemoteObject(
        clazz: String,
        objectId: Long,
        type: String,
        message: String
    ) {
        // debug
    }

}
