/*
 * Supplies a mini-game runtime with host services: URL checks, language, logger, directory paths,
 * size limits, screen insets and a remote-debug channel. Most methods read live values from the
 * fragment at call time, so results follow its current paths and activity. The three emit and send
 * methods wrap their arguments in a JSON envelope with "method" and "payload" and pass it to the
 * fragment's debugServer; nothing is sent when no server is set. checkHttpUrlValidity reads
 * through the weak reference, so it gets no domain list once that reference has been cleared.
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
import org.json.JSONObject

class NativeGameAdapter(
    private val fragmentRef: WeakReference<MiniGameFragment>,
    val fragment: MiniGameFragment
) : IClientAdapterService {

    override fun checkHttpUrlValidity(url: String): Boolean {
        // The network data is cast to MinisMetaResp; a null at any step hands a null domain list
        // to the checker.
        val trustDomains =
            (fragmentRef.get()?.viewModel?.networkData?.value?.data as MinisMetaResp?)?.allowedDomains
        return TrustedDomainChecker.isUrlAllowed(url, trustDomains)
    }

    override fun emitRemoteJSCallBack(callbackId: Number, data: String) {
        val retData = JSONObject()

        val method = "invokeHandler"
        val payloadData = JSONObject().apply {
            put("callbackId", callbackId)
            put("data", data)
        }
        retData.put("method", method)
        retData.put("payload", payloadData)

        // Sent as {"method":"invokeHandler","payload":{"callbackId":…,"data":…}}, with data kept
        // as a string rather than nested JSON.
        fragment.debugServer?.send(retData.toJsonString())
    }

    override fun emitRemoteJSEvent(event: String, data: String) {
        val retData = JSONObject()

        val method = "subscribeHandler"

        val payloadData = JSONObject().apply {
            put("event", event)
            put("data", data)
        }
        retData.put("method", method)
        retData.put("payload", payloadData)

        fragment.debugServer?.send(retData.toJsonString())
    }

    override fun getAppLanguage(): String {
        val i18nServiceApi = (pluggableSpi(I18nServiceApi::class.java))
        val i18nManager: I18nManagerServiceApi? = i18nServiceApi?.getI18nManagerService()
        // Falls back to the default locale both when no manager exists and when the manager
        // returns null for the app context.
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
     * 100 × 1024 × 1024 = 104,857,600 bytes, the same value getReadSizeLimit returns.
     */
    override fun getFileSizeLimit(): Long = 100L * 1024 * 1024

    override fun getGameArchDirectoryConfig(): GameDirectoryConfig {
        // Each directory getter here passes -1 as the second argument.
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
        // The Rect is built left, top, right, bottom from the safe area; with no activity an empty
        // Rect is returned, never null.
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
        // Returns 0 when the fragment has no current activity.
        return fragment.getCurrentActivity()?.let {
            WindowInsetsHelper.getScreenInfo(it).statusBarHeight
        } ?: 0
    }

    override fun getTempDirectoryConfig(): GameDirectoryConfig {
        return GameDirectoryConfig(fragment.sandboxPath, -1)
    }

    override fun getUserDirectoryConfig(): GameDirectoryConfig {
        return GameDirectoryConfig(fragment.tempPath, -1)
    }

    override fun isRemoteDebugMode(): Boolean {
        // True unless schemaData reports client preview mode; a null schemaData also yields true.
        return fragment.schemaData?.isClientPreviewMode() != true
    }

    override fun sendRemoteObject(clazz: String, objectId: Long, type: String, message: String) {
        // Unlike emitRemoteJSEvent, data here is a nested JSON object holding clazz, objectId,
        // type and message under the fixed event "remoteCanvasEvent".
        fragment.debugServer?.send(
            JSONObject().apply {
                put("method", "subscribeHandler")
                put("payload", JSONObject().apply {
                    put("event", "remoteCanvasEvent")
                    put("data", JSONObject().apply {
                        put("clazz", clazz)
                        put("objectId", objectId)
                        put("type", type)
                        put("message", message)
                    })
                })
            }.toJsonString()
        )
    }

}
