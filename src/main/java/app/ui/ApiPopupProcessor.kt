/*
 * Handles a popup request in one of two modes. When a scene is given, it replays the response
 * pending for that scene, or stops communication and falls back if none is pending. When no scene
 * is given, it treats the data as JSON, reads a slot id from it and requests a popup for that
 * slot. A returned popup response goes to showPopup, which opens a web container when a webview
 * URL exists and otherwise shows a regular universal popup.
 */
package app.ui

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse
import com.ss.android.ugc.aweme.pns.usercommunication.api.UserCommunicationActionModel
import com.ss.android.ugc.aweme.pns.webcontainer.PNSWebContainerService

class ApiPopupProcessor : UpcEventHandler {

    override fun getName(): String = "PopupAPIProcessor"

    val lazyHandler by lazy { PolicyNoticeLoader() }

    @Suppress("UNCHECKED_CAST")
    override fun process(data: Any?, scene: Int?, extras: Map<*, *>?) {
        // The data must be a String or null, even in scene mode, or this cast throws before any
        // branch runs.
        val json = data as String?

        val communicationService = ServiceManager.get().getService(TTKUserCommunicationService::class.java)
        val slots = communicationService.getCommunicationSettings()

        if (scene != null) {
            val response = slots.pendingResponses[scene]
            if (response == null) {
                pluggableSpi<TTKUserCommunicationService>()?.stopCommunication()
                // The fallback receives the extras of the callback registered for this scene.
                slots.fallback(scene, pluggableSpi<TTKUserCommunicationService>()?.getCallbacks()?.get(scene)?.getExtras(), "PopupShowProcessorLocal")
                return
            }
            // The action is tagged with the same name that LocalPopupShowProcessor returns from
            // getName.
            UserCommunicationService.handleAction(
                UserCommunicationActionModel("PopupShowProcessorLocal", response, null),
                scene,
                mapOf("enter_from" to "popup_load_action")
            )
            return
        }

        // slotId 模式
        if (json == null) return
        // The anonymous TypeToken subclass keeps the generic Map type at runtime so Gson can parse
        // the JSON into it.
        val token = object : TypeToken<Map<String, Any?>>() {}.type
        val model: Map<String, Any?>? = try {
            GsonHelper.getJsonParseGson().fromJson<Map<String, Any?>>(json, token)
        } catch (e: Exception) {
            null
        }
        // Malformed JSON, a missing id, or an id that is not a string (Gson reads a number such as
        // 5 as a Double) all end processing here.
        val slotId = model?.get("id") as? String ?: return

        slots.requestPopup(slotId) { resp, ctx ->
            if (resp == null || ctx == null) return@requestPopup

            if (PopupResponseUtils.isPopupResponse(resp)) {
                // The extras map is cast without a check, so its keys are assumed to be strings.
                showPopup(resp, ctx, extras as Map<String, Any>?)
            }
        }
    }

    fun showPopup(response: NetworkUniversalPopupDispatchResponse, context: Context, extras: Map<String, Any>?) {
        // The first popup response's URL takes priority, and the first policy notice's URL is used
        // only when that one is null.
        val webviewUrl = response.popupResponses?.firstOrNull()?.popupUiModel?.webviewUrl
            ?: response.policyNotices?.firstOrNull()?.webviewUrl
        if (!webviewUrl.isNullOrBlank()) {
            // A null or blank business becomes "default". For example, an empty business "" is
            // passed on as "default".
            val business = (response.popupResponses?.firstOrNull()?.popupMeta?.business
                ?: response.policyNotices?.firstOrNull()?.business)
                ?.takeIf { v -> !v.isBlank() } ?: "default"

            // The UX option always comes from the policy notice, even when the URL came from a
            // popup response.
            val availableWebViewOption = response.policyNotices?.firstOrNull()?.webviewUxOption
            val params = UrlParamHelper.buildParams(context, availableWebViewOption, webviewUrl, business)

            // 统一的Hybrid Kit实验处理逻辑
            val enableHybridKitExperiment =
                ExperimentManager.getInstance().getBooleanValue(31744, "enable_hybrid_kit_experiment", true, false)

            openPopup(enableHybridKitExperiment, context, params)
            return
        }

        // 如果没有webview配置，回退到普通弹窗
        if (lazyHandler != null) {
            // The provider comes from extras["popup_provider"] only if it is a PopupProvider;
            // otherwise null is passed.
            UniversalPopupManager.showPopup(PopupContentProvider(response, null), context,
                extras?.get("popup_provider") as? PopupProvider, null)
        }
    }

    /**
     * When the experiment flag is on, only the URL is used and the context and other params are
     * ignored. With no web container service, nothing opens.
     */
    private fun openPopup(enableHybridKitExperiment: Boolean, context: Context, params: WebPopupParams) {
        val svc = pluggableSpi<PNSWebContainerService>()
        if (enableHybridKitExperiment) {
            svc?.openWithParams(params.url, null)
        } else {
            svc?.openPage(context, params, null, null)
        }
    }
}
