/*
 * Decides whether to offer a prompt that turns on message-request push notifications, shows it
 * through one of two popup paths, and follows up after the user returns from the system permission
 * screen. shouldShow runs a chain of gates: a settings flag, both message-request push switches
 * being off, whether the current user can start a chat, and the stored record of past ignores.
 * show builds a custom header view and hands either a notice-detail panel or a unified-auth popup
 * to a listener. Those listeners set pendingPrompt when system permission is still off, and
 * prepare later consumes that flag together with pushEnabledBefore.
 */
package app.ui

import Y.ArgRunnable
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.model.HeaderView
import com.ss.android.ugc.aweme.unifiedauthapi.model.PanelButtons
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class GuideOpenPushPermissionHandler : NoticeView {
    override val type: MessageRequestNoticeType
        get() = MessageRequestNoticeType.GUIDE_OPEN_PUSH_PERMISSION
    /**
     * Shared with both listener classes, which launch their follow-up coroutines into this scope
     * rather than their own.
     */
    val scope = CoroutineScope(ScopeDispatcher.dispatcher + JobFactory.createJob())
    /**
     * Read and cleared by prepare: when system permission is still off, true opens the push
     * settings page and false shows an error.
     */
    var pushEnabledBefore = false
    /**
     * Set by a listener when its popup closed with the Second result while system permission was
     * off; prepare does nothing until it is true.
     */
    var pendingPrompt = false

    /**
     * A local test notice skips every gate; otherwise each check below must pass for the prompt to
     * show.
     */
    override suspend fun shouldShow(context: Context): Boolean {
        if (isLocalTestNotice()) {
            return true
        }

        val enable = SettingsManager.getInstance()
            .getBoolean(
                31744,
                "message_request_push_settings_page_on",
                true,
                false
            )
        if (!enable) {
            return false
        }

        // Any non-zero value counts as on, so if either switch is already set (for example
        // im_msg_req_push = 1) the prompt is not needed and is hidden.
        val imPush = UpdateSettingServiceDelegate.getSettingValue("im_msg_req_push") != 0
        val inAppPush = UpdateSettingServiceDelegate.getSettingValue("in_app_im_msg_req_push") != 0
        if (inAppPush || imPush) {
            return false
        }

        val svc: IWrMarketRepo =
            ContactServiceHolder.getInstance().getUserRepo()
        // A null current user id is looked up as an empty id.
        val user = svc.getContactById((ServiceLocator15.instance.getUserSession() as UserSession3).curUserId ?: "", null)
        val chatService = BusinessChatServices.getService(
            IIMBusinessChatService.DEFAULT
        )
        if (!chatService.getChatAccessService().canStartChat(user)) {
            return false
        }

        // Show again only if ignored fewer than twice and not within the last 14 days
        val ignoreTs = MessageRequestPushStore.getKeva().getStringArray(
            "message_request_push_turn_on_guide_ignore_timestamp",
            emptyArray()
        )
        // The count check comes first, so a third prompt never shows however old the ignores are.
        if (ignoreTs.size >= 2) {
            return false
        }

        val lastElement = ArrayUtils.getLastElement(ignoreTs)
        // Only the newest entry is used; a missing or unparseable entry yields Long.MAX_VALUE,
        // which always passes the time check. Example: one ignore ten days ago gives a diff of 10
        // days, under 14, so false.
        val lastTs = lastElement?.let { NumberParsingJvm.parseLongOrNull(it) }
        val diff = if (lastTs != null) {
            System.currentTimeMillis() - lastTs
        } else {
            Long.MAX_VALUE
        }

        // The bound is inclusive: an ignore exactly 14 days old lets the prompt show again.
        return diff >= TimeUnit.DAYS.toMillis(14)
    }

    override fun show(context: Context) {
        val customView = ViewUtils5.inflate(
            R.layout.ctg,
            ViewUtils5.getParentView(context),
            null
        )
        // A quantity of 1 selects the singular form of the plural text.
        customView.findViewById<TextView>(R.id.no2)?.let { textView ->
            textView.text = context.resources.getQuantityText(
                R.plurals.cb,
                1
            )
        }
        // measure(0, 0) measures with an unspecified spec, so measuredWidth is the natural content
        // width; horizontal padding is added only when that exceeds the view's minimum width, and
        // vertical padding is copied from customView.
        customView.findViewById<View>(R.id.no1)?.let { topNoticesLayout ->
            topNoticesLayout.measure(0, 0)
            if (topNoticesLayout.measuredWidth > topNoticesLayout.minimumWidth) {
                topNoticesLayout.setPadding(
                    DimensionUtils2.toPx(DpConverter2.toDp(16)),
                    customView.paddingTop,
                    DimensionUtils2.toPx(DpConverter2.toDp(16)),
                    customView.paddingBottom
                )
            }
        }

        // With the experiment off, the notice-detail panel is used and the return keeps the
        // unified popup from also showing.
        if (!ChannelsAuthRefactorExp.enabled()) {
            InboxSettings.openNoticeDetail(
                context,
                GuideOutPushParam(
                    null,
                    "non_filtered_message_request",
                    null,
                    "im_message_request",
                    null,
                    null,
                    PanelUiModeDetail(
                        ViewHelper3.getStringOrEmpty(R.string.egq),
                        ViewHelper3.getStringOrEmpty(R.string.egn),
                        HeaderView4(customView, 48, 13),
                        true,
                        PanelButtons2(
                            ViewHelper3.getStringOrEmpty(R.string.ego),
                            ViewHelper3.getStringOrEmpty(R.string.egp)
                        ),
                        40
                    ),
                    PanelFilterConfig(true, true),
                    null,
                    6645
                ),
                PushPermissionDialogListener(context, this@GuideOpenPushPermissionHandler)
            )
            return
        }

        // If the service is absent or returns no config for the scene, nothing is shown at all.
        val unifiedAuthService: IUniAuthGuidePopupApi? = pluggableSpi(IUniAuthGuidePopupApi::class.java)
        val defaultLegacy = unifiedAuthService?.getPopupConfig("im_message_request")
        defaultLegacy?.let { defaultLegacy ->
            defaultLegacy.sceneId = "im_message_request"
            defaultLegacy.enterFrom = "non_filtered_message_request"
            val popupInstances = defaultLegacy.popupInstances
            // Only the first popup instance is changed; any others are passed through untouched.
            if (popupInstances != null && !popupInstances.isEmpty()) {
                val mainPopupInstance = ListProtector.get(popupInstances, 0)
                mainPopupInstance?.let { mainPopupInstance ->
                    mainPopupInstance.popupCombinationType = 1
                    // Text, header and buttons are replaced only for the "customized_ui" panel
                    // type, while the filter changes below apply to any panel type.
                    if (mainPopupInstance.panelType == "customized_ui") {
                        mainPopupInstance.popupElementsConfig.let { mainPopup ->
                            mainPopup.title = ViewHelper3.getStringOrEmpty(R.string.egq)
                            mainPopup.description = ViewHelper3.getStringOrEmpty(R.string.egn)
                            mainPopup.subtitle = ""
                            val header = HeaderView(-1, null, 0.2f, null, -1, -2, -1.0)
                            header.customizedView = customView
                            mainPopup.header = header
                            mainPopup.buttons = PanelButtons(
                                ViewHelper3.getStringOrEmpty(R.string.ego),
                                ViewHelper3.getStringOrEmpty(R.string.egp),
                                false
                            )
                            mainPopup.showCloseIcon = true
                            mainPopup.hideDetailIcon = true
                            mainPopup.usersList = null
                        }
                    }
                    mainPopupInstance.popupFiltersConfig.let { filtersConfig ->
                        filtersConfig.pushSysPermissionStatusCheck = -1
                        filtersConfig.enableUnifiedFreqCtrlSettings = false
                    }
                }
            }

            // The service is looked up again here, and showPopup receives the config as changed
            // above.
            pluggableSpi(IUniAuthGuidePopupApi::class.java)?.showPopup(
                context,
                PushPermissionResultListener(context, this@GuideOpenPushPermissionHandler),
                defaultLegacy
            )
        }
    }

    /**
     * Both flags are cleared before branching, so one return from the permission screen triggers
     * at most one follow-up.
     */
    override fun prepare(context: Context) {
        if (!pendingPrompt) return

        val wasEnabled = pushEnabledBefore
        pushEnabledBefore = false
        pendingPrompt = false
        // Permission is now granted, so the continuation runs with the value pushEnabledBefore
        // held before it was cleared.
        if (PermissionChecker3.isPushPermissionEnabled(context)) {
            CoroutineLauncher6.launch(
                scope,
                MrOnResumeContinuation(wasEnabled, this@GuideOpenPushPermissionHandler, context, null)
            )
            return
        }

        if (wasEnabled) {
            Companion.openPushSettingsPage(context)
            return
        }

        IMErrorUtilsHolder2.getErrorUtils()?.showError(context)
    }

    companion object {
        @JvmStatic
        fun openPushSettingsPage(context: Context) {
            // The settings page is posted only when the context resolves to a HostActivity;
            // otherwise the call does nothing.
            val activity = TuxDialogHelper.findActivity(context)
            if (activity is HostActivity) {
                MainThreadRunner2.post(ArgRunnable(activity, 209))
            }
        }

        @JvmStatic
        fun isInAppPushEnabled(settings: Map<String, Int>?): Boolean {
            return settings != null &&
                settings.get("in_app_im_msg_req_push") == 1 &&
                settings.get("in_app_im_push") == 1
        }

        @JvmStatic
        fun isImMessageRequestPushEnabled(context: Context, settings: Map<String, Int>?): Boolean {
            return settings != null &&
                settings.get("im_msg_req_push") == 1 &&
                settings.get("im_push") == 1 &&
                settings.get("im_push_select") == 0 &&
                PermissionChecker3.isPushPermissionEnabled(context)
        }
    }
}
