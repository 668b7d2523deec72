/*
 * Renders an inline option in a private chat that steers the user toward enabling DM push
 * notifications. It logs a click event and resolves the current session. It then takes one of
 * three UI paths based on permission state, and finally posts a local fake message of type 25 with
 * the inline text into the conversation. The sheet path needs a context, while the fake message is
 * sent on every path once the text and session are present.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.tiktok.lite.R

class DmPushPermissionHandler(
    private val presenter: InlineMsgFactoryProvider,
) : FakeInlineMsgRenderer {
    override fun render(
        msgContent: FakeInlineMsgContent,
        context: Context?,
        inlineMsg: String?,
        chatResolver: ChatResolver
    ) {
        // The registry is initialised and the click event is logged before the null checks, so
        // both happen even when inlineMsg or the session is missing.
        StartSessionRegistry.initialize()
        logWrite(
            eventName = "click_inline_dm_option", map = EventParamMap<String, String>().apply {
                put("scene", "enable_push_dm_permission")
                put("chat_type", "private")
                put("enter_from", "chat")
                put("platform", "internal")
                put("action", "click")
            }
        )
        // Without inline text or a resolved session, no UI is shown and no fake message is sent.
        inlineMsg ?: return
        val sessionInfo = chatResolver.resolve(SessionInfoHelper.sessionKey) ?: return
        // If the permission check fails, a BuzzPermissionEvent is posted. If it passes and
        // FcmPermissionCenter reports enabled, the intro sheet is built. Otherwise the DM settings
        // sheet opens with PushPreviewClickAction.
        if (!HasPermissionInfoCenter.checkPermission(context)) {
            EventDispatcher.post(BuzzPermissionEvent())
        } else if (FcmPermissionCenter.isEnabled()) {
            // A null context skips the sheet, but execution still continues to the fake message
            // below.
            if (context != null) {
                val headerView = CellView(context)
                headerView.setTitle(ViewHelper.getString(R.string.gyh))
                val backgroundBuilder = BackgroundDrawableBuilder()
                backgroundBuilder.colorAttr = R.attr.a0m
                backgroundBuilder.cornerRadius = DimensionHelper.dp(8)
                headerView.background = backgroundBuilder.build(context)
                // The header row shows a switch that starts checked, above the sheet's title and
                // description.
                val accessory: CellAccessory = SwitchAccessory(context)
                accessory.setChecked(true)
                headerView.setAccessory(accessory)
                val introSheetBuilder = IntroSheetBuilder()
                introSheetBuilder.icon = RadiusDrawableBuilder().apply {
                    val resId = R.drawable.n_
                    this.resId = resId
                }.build(context)
                introSheetBuilder.sheetType = 1
                introSheetBuilder.title = ViewHelper.getString(R.string.gyg)
                introSheetBuilder.description = ViewHelper.getString(R.string.gye)
                introSheetBuilder.headerView = headerView
                introSheetBuilder.dismissible = false
                introSheetBuilder.setPrimaryButton(
                    text = ViewHelper.getString(R.string.gyf)
                ) {
                    // The header view and context are passed along so the click handler can work
                    // with the same switch row.
                    handlePrimaryButtonClick(headerView, context)
                }
                introSheetBuilder.draggable = false
                introSheetBuilder.cancelable = true
                val tuxSheet = introSheetBuilder.createSheet().sheet
                // On the created sheet, cancel, back press and outside taps are all turned off,
                // even though the builder was set cancelable.
                tuxSheet.cancelable = false
                tuxSheet.dismissOnBackPress = false
                tuxSheet.dismissOnPressOutSide = false
                // The sheet is shown, tagged DMPushInlineMsg, only when the context resolves to a
                // FragmentActivity. Otherwise nothing is displayed.
                val packActivity = context.findFragmentActivity()
                packActivity?.supportFragmentManager?.let {
                    tuxSheet.show(it, "DMPushInlineMsg")
                }
            }
        } else {
            DmSettingsHost.showDMSettingSheet(
                pushBlock = PushPreviewClickAction
            )
        }
        //send inline
        val service = ServiceManager.get()
            .getService(FakeMsgOperatorService::class.java)
        // The fake message has the session attached through putExtension and extra set to true. It
        // goes to the resolved conversation id with the session's uuid.
        val fakeMsgBuilder = FakeMsgBuilder().apply {
            messageType = 25
            putExtension(sessionInfo)
            text = inlineMsg
            extra = true
        }
        service.sendFakeMessage(
            sessionInfo.conversationId, fakeMsgBuilder, sessionInfo.uuid, null
        )
    }
}
