package Y

import android.view.View

class ACListenerS25S1300000_13(
    var source: Any?,
    var extra: Any?,
    var tagStyle: String?,
    var anchor: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) =
        when (kind) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            else -> Unit
        }

    fun onClick0(view: View) {
        val debug = app.ui.ServiceLocator26.getService(
            com.bytedance.android.livesdk.comp.api.debug.IDebugService::class.java
        )
        debug?.reset()
        val picks = (source as kotlin.jvm.functions.Function0<*>?)?.invoke() as List<com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContent>?
        if (picks != null) {
            app.ui.LinkmicLogger.logContents("click_random_linkmic_button", picks)
        }
        val state = app.ui.LiveInteractServices.getLiveMatchHelper().getState()
        val params = state.getParams()
        val big = extra as Boolean?
        if (big != null) {
            params.put("card_style", if (big) "big_card" else "small_card")
        }
        val style = tagStyle
        if (style != null) {
            params.put("detailed_card_tag_style", style)
        }
        val tags = picks
            ?.map { it.contentId }
            ?: app.ui.LinkmicLogger.emptyContents()
        params.put("is_tag", if (tags.isEmpty()) "0" else "1")
        params.put("interest_tag", app.ui.ListUtils10.joinToText(
            tags,
            null,
            null,
            null,
            kotlin.jvm.internal.AFwS238S0000000_13.`get$arr$`(119)
        ))
        app.ui.AnchorCoHostMonitor.Companion.instanceLazy
        app.ui.RivalsModelProvider.get().logClick("auto_match_click")
        app.ui.CohostUtils.startAutoMatch(
            (anchor as app.ui.LoadingIconButton).context,
            androidx.lifecycle.ViewTreeLifecycleOwner.get(anchor as app.ui.LoadingIconButton)
        )
    }

    fun onClick1(view: View) {
        if (source == app.ui.ZoomState2.CAN_ZOOM_TO_MIN) {
            app.ui.MultiGuestExpandReporter.reportShrinkEntrance(
                24,
                (extra as com.bytedance.android.live.base.model.user.User?)?.id ?: 0L,
                "click",
                null,
                false
            )
        }
        val userId = com.bytedance.android.livesdk.userservice.UserService.getInstance().user().currentUser.id.toString()
        app.ui.GuestScreenReporter.reportEnterScreen(
            app.ui.FollowStateResolver.resolveFollowState((anchor as app.ui.ConnectionHost).getUserState()),
            userId,
            "",
            "click",
            "anchor",
            "anchor_connection_panel"
        )
        if (com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting.isOpenLiveShow()) {
            val moderator = app.ui.ModeratorSessionProvider.getSession()
            if (moderator != null && moderator.isEnabled()) {
                app.ui.FunctionCallTracker.reportFunctionCall(
                    0,
                    "zoom",
                    app.ui.ZoomUtils.getZoomLabel(source as app.ui.ZoomState2),
                    0L,
                    "guest",
                    "live_show",
                    ""
                )
                app.ui.ToastUtils.showToast(com.ss.android.ugc.tiktok.lite.R.string.p9d)
                return
            }
        }
        (anchor as app.ui.ConnectionHost).onZoomClicked(
            tagStyle ?: "",
            null,
            source as app.ui.ZoomState2
        )
    }
}
