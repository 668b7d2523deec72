/*
 * Shows an email-permission panel whose texts come from the popup config's current instance, and
 * reports user actions to an optional listener. buildPanelArgs and createPanel supply the panel.
 * The positive button reports onDismiss(1), and both panel close handlers report onDismiss(2).
 * onShow notifies the optional state callback and reports a show event whose type depends on
 * isSubscriptionPopup. A failed show forwards its error text to the same callback.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.u

class EmailPermissionPopup(private val popupConfig: UnifiedAuthPopupConfig, host: HostActivity, listener: EdmDismissListener?, handler: EdmPopupHandler?) : GlobalStandardPopupTask() {

    override val priority = 0
    private val activity = host
    private val presenter: AuthPopupActionListener? = listener
    private val callback: AuthPopupStateCallback? = handler

    override fun buildPanelArgs(): PopupRequest = PopupRequest(activity, activity, null)

    override fun createPanel(popupRequest: PopupRequest) = PanelBuilder2().run {
        icon = DrawableBuilder().run {
            this.resId = R.drawable.vw
            build(AppContextHolder.getApplicationContext())
        }
        iconType = 1
        // Each field looks up the instance at currentIndex on its own; a null list, a null lookup
        // result or a null field yields the built-in wording.
        title = popupConfig.popupInstances?.let { ListProtector.get(it, popupConfig.currentIndex) }?.popupElementsConfig?.title ?: "Get updates from friends sent to your email?"
        subtitle = popupConfig.popupInstances?.let { ListProtector.get(it, popupConfig.currentIndex) }?.popupElementsConfig?.subtitle ?: "[DEBUG] You will also be sent trending content, newsletters, promotions, account updates and more. You can unsubscribe at anytime."
        // Only local_test builds with useServer set get the prefix: for example, "Hi" becomes
        // "[server] Hi".
        if (AppContextHolder.buildTypeName == "local_test" && popupConfig.useServer) {
            subtitle = "[server] $subtitle"
        }

        button = DialogButtonConfig().apply {
            setText(popupConfig.popupInstances?.let { ListProtector.get(it, popupConfig.currentIndex) }?.popupElementsConfig?.buttons?.positiveBtnText ?: "Get Updates")
            // The positive button reports code 1 here, while the SMS panel reports 0 for the same
            // button.
            onClick = {
                presenter?.onDismiss(1)
            }
        }

        dismissable = true

        build().tuxPanel.apply {
            // LLILLL and LLILZ both report code 2, so the listener receives the same value from
            // either handler.
            LLILLL = {
                presenter?.onDismiss(2)
            }
            LLILZ = {
                presenter?.onDismiss(2)
            }
        }
    }

    override fun onShow() {
        callback?.onShow()
        val params = EventMapBuilder()
        params.appendParam("enter_from", popupConfig.enterFrom)
        params.appendParam("trigger", popupConfig.trigger)
        // pop_up_type is "consent" whenever isSubscriptionPopup is false, which includes an
        // out-of-range currentIndex.
        params.appendParam("pop_up_type", if (isSubscriptionPopup()) "subscription" else "consent")
        params.appendParam("scene", popupConfig.sceneId)
        params.appendParam("sub_scene", popupConfig.subSceneId)
        EventReporter.onEventV3("show_email_permission_pop_up", params.paramMap)
    }

    override fun onPopupDismiss() {
        // ignore
    }

    // A popup counts as a subscription popup when the current panel id mentions "subscribe".
    fun isSubscriptionPopup(): Boolean {
        // Example: with two instances, currentIndex 0 or 1 passes this check, while 2 or -1 falls
        // through to return false.
        if (!popupConfig.popupInstances.isNullOrEmpty() && popupConfig.currentIndex >= 0
            && popupConfig.currentIndex < (popupConfig.popupInstances?.size ?: 0)) {
            // A null instance or a null panelId also yields false.
            return popupConfig.popupInstances?.let { ListProtector.get(it, popupConfig.currentIndex) }?.panelId?.let { u.LJIILLIIL(it, "subscribe", false) } ?: false
        }
        val builder = StringBuilderUtils.newBuilder()
            .append("index out of index_out_of_boundaries. config.popupInstances.size: ")
        StringBuilderUtils.release(
            builder.append(popupConfig.popupInstances?.size)
                .append(", config.currentIndex: ")
                .append(popupConfig.currentIndex)
        )
        return false
    }

    override fun showPopupFailed(errorCode: Int, errorDesc: String) {
        // The base handling runs first, then the error description goes to the state callback if
        // one was given.
        super.showPopupFailed(errorCode, errorDesc)
        callback?.dispatchText(errorDesc)
    }

}
