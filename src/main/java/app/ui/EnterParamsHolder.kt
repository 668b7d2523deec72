/*
 * Shows the SMS-permission counterpart of the email panel. It takes its texts from the config's
 * current instance with SMS fallback wording, applies the same local_test prefix rule and forwards
 * show failures to the state callback. The positive button reports onDismiss(0), and the show
 * event carries page, show-type and mobile parameters. The close handlers are guarded by a holder
 * that receives the built panel.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig
import com.ss.android.ugc.tiktok.lite.R

class EnterParamsHolder(private val popupConfig: UnifiedAuthPopupConfig, host: HostActivity, listener: SmsDismissListener?, handler: SmsPopupHandler?) : GlobalStandardPopupTask() {

    override val priority = 0
    private val activity = host
    private val presenter: AuthPopupActionListener? = listener
    private val callback: AuthPopupStateCallback? = handler

    override fun buildPanelArgs(): PopupRequest = PopupRequest(activity, activity, null)

    /**
     * panelRef starts empty and receives the built panel as the last step of apply, so both close
     * handlers stay silent if they fire before that assignment.
     */
    override fun createPanel(popupRequest: PopupRequest) = ValueBox<TuxPanel>().let { panelRef ->
        PanelBuilder2().run {
            icon = DrawableBuilder().run {
                this.resId = R.drawable.vx
                build(AppContextHolder.getApplicationContext())
            }
            iconType = 1
            // Each text reads the instance at currentIndex separately and falls back to the
            // built-in wording when the list, the result or the field is null.
            title = popupConfig.popupInstances?.let { ListProtector.get(it, popupConfig.currentIndex) }?.popupElementsConfig?.title ?: "Get updates from friends sent to your SMS?"
            subtitle = popupConfig.popupInstances?.let { ListProtector.get(it, popupConfig.currentIndex) }?.popupElementsConfig?.subtitle ?: "[DEBUG] You will also be sent trending content, newsletters, promotions, account updates and more. You can unsubscribe at anytime."
            if (AppContextHolder.buildTypeName == "local_test" && popupConfig.useServer) {
                subtitle = "[server] $subtitle"
            }

            button = DialogButtonConfig().apply {
                setText(popupConfig.popupInstances?.let { ListProtector.get(it, popupConfig.currentIndex) }?.popupElementsConfig?.buttons?.positiveBtnText ?: "Get Updates")
                // Code 0 here, while the email panel's positive button reports 1.
                onClick = {
                    presenter?.onDismiss(0)
                }
            }

            dismissable = true

            build().tuxPanel.apply {
                // After panelRef is filled, both handlers report code 2, as in the email panel.
                LLILLL = {
                    if (panelRef.element != null) presenter?.onDismiss(2)
                }

                LLILZ = {
                    if (panelRef.element != null) presenter?.onDismiss(2)
                }

                panelRef.element = this
            }
        }
    }

    override fun onShow() {
        callback?.onShow()
        val subSceneId = popupConfig.subSceneId
        val params = EventMapBuilder()
        params.appendParam("enter_from", popupConfig.enterFrom)
        // An empty subSceneId is reported as "others"; for example, "" gives "others" and "home"
        // stays "home".
        params.appendParam("page_name", if (subSceneId.length == 0) "others" else subSceneId)
        params.appendParam("trigger", popupConfig.trigger)
        params.appendParam("show_type", "popup")
        params.appendIntParam(1, "mobile")
        EventReporter.onEventV3("tiktok_sms_popup_show", params.paramMap)
    }

    override fun onPopupDismiss() {
        // ignore
    }

    override fun showPopupFailed(errorCode: Int, errorDesc: String) {
        // The error description reaches the state callback only after the base handling has run.
        super.showPopupFailed(errorCode, errorDesc)
        callback?.dispatchText(errorDesc)
    }

}
