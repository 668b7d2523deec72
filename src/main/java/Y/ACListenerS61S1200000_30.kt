/*
 * Runs one of seven click actions chosen by `$t`, reading inputs from l1, l2 and s0, which each
 * branch casts to the types it expects. A secondary constructor builds the top-notice case and
 * fixes s0 to "inbox". The branches close a referral banner or a bubble, run a top-notice action,
 * add a home-screen shortcut, select an AIGC result, toggle a draft item's check state, and open
 * direct-message privacy settings while tracking the host lifecycle.
 */
package Y

import android.content.Context
import android.view.View

import com.bytedance.router.SmartRouter
import com.bytedance.touchpoint.api.model.Bubble
import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel
import com.ss.android.ugc.aweme.im.reminduser.impl.RemindUsersAnalytics
import com.ss.android.ugc.aweme.im.reminduser.impl.RemindUsersViewHelper
import com.ss.android.ugc.aweme.setting.page.shortcut.ShortcutManagerSettingPage

import java.lang.ref.WeakReference

import app.ui.ActionLogger4
import app.ui.AigcPanelCallbacks2
import app.ui.AigcResultScene
import app.ui.BannerService2
import app.ui.BubbleReporter2
import app.ui.ChatPermissionState
import app.ui.DraftBoxListLoader
import app.ui.EventTracker43
import app.ui.HostActivity
import app.ui.IoTaskUtils
import app.ui.LauncherShortcutChecker
import app.ui.NormalPendantView
import app.ui.NoticeActionHolder
import app.ui.PageCacheUtils
import app.ui.ParamsBuilder
import app.ui.PrivacyServiceLocator
import app.ui.PrivacyUpdater
import app.ui.SettingsPopupType
import app.ui.ShortcutSettingClickHandler
import app.ui.TouchPointBridge

// Click listener shared by several screens; `$t` selects the action to run.
class ACListenerS61S1200000_30(
    @JvmField var l1: Any?,
    @JvmField var l2: Any?,
    @JvmField var s0: String?,
    @JvmField val `$t`: Int
) : View.OnClickListener {

    /**
     * The argument order is swapped relative to the primary constructor: the action becomes l1 and
     * the view model l2, matching the casts in case 2. The signature argument becomes `$t`.
     */
    constructor(
        topNoticeViewModel: SessionListTopNoticeViewModel,
        actionDTO: NoticeActionHolder,
        signature: Int
    ) : this(actionDTO, topNoticeViewModel, "inbox", signature)

    override fun onClick(view: View?) {
        when (`$t`) {
            0 -> {
                // The banner dismissal is skipped silently when the bridge returns no service.
                val bannerService = TouchPointBridge.instance.getService(8) as BannerService2?
                bannerService?.dismiss()
                val banner = l2 as ReferralFeedBanner
                // The banner is handed to a runnable executed on the IO thread, so that work
                // finishes after this click returns.
                IoTaskUtils.runOnIoThread(ARunnableS40S0101000_30(1, banner, 0))
                // The page cache for scene s0 is closed before the close click is logged.
                PageCacheUtils.forScene(s0).close()
                val params = LinkedHashMap<String, String>()
                params["click_position"] = "close"
                ActionLogger4.logClick(
                    (l2 as ReferralFeedBanner).bannerId,
                    params,
                    null,
                    null,
                    null
                )
            }
            1 -> {
                // The pendant's cancel callback is optional and runs only when set.
                val cancelCallback = (l1 as NormalPendantView).cancelCallback
                cancelCallback?.cancel()
                val reporter = TouchPointBridge.instance.getReporter()
                // The close event is logged only when a reporter exists, but the bubble report
                // below always runs.
                if (reporter != null) {
                    val params = LinkedHashMap<String, String?>()
                    params["type"] = s0
                    reporter.logEvent("widget_bubble2_close_click", params)
                }
                BubbleReporter2.report("close", null, l2 as Bubble)
            }
            // The notice's own action runs first, then the view model is told the alert closed for
            // scene s0.
            2 -> {
                (l1 as NoticeActionHolder).onAction.invoke()
                (l2 as SessionListTopNoticeViewModel).onAlertClosed(s0)
            }
            3 -> {
                val panelType = s0
                // The panel click is logged before the context check, so it is logged even when
                // the page has no context.
                ParamsBuilder().apply {
                    put("action_type", "click")
                    put("click_type", "add")
                    append("enter_from", "settings_and_privacy")
                    append("panel_type", panelType)
                    EventTracker43.trackEventAll("add_home_screen_icon_panel", params)
                }
                // Without a context the shortcut is not added.
                val context = (l1 as ShortcutManagerSettingPage).getContext() ?: return
                (l2 as LauncherShortcutChecker).addShortcut(
                    context,
                    "settings_and_privacy",
                    ShortcutSettingClickHandler(l1 as ShortcutManagerSettingPage, s0)
                )
            }
            // The selection callback receives s0 first; then the function in l2 runs, so selection
            // always comes before it.
            4 -> {
                ((l1 as AigcResultScene).getCallbacks() as AigcPanelCallbacks2).onSelect.invoke(s0)
                (l2 as Function0<*>).invoke()
            }
            5 -> {
                val batchPanel = l1 as DraftBoxListLoader
                val view = l2 as TuxTextView
                // Toggles the item: the stored flag, the background and the listener callback all
                // move to the new state together.
                if (DraftBoxListLoader.isChecked(view)) {
                    DraftBoxListLoader.setChecked(view, false)
                    batchPanel.setUncheckedBg(view)
                    batchPanel.itemListener?.onItemChecked(s0, false)
                } else {
                    DraftBoxListLoader.setChecked(view, true)
                    batchPanel.setCheckedBg(view)
                    batchPanel.itemListener?.onItemChecked(s0, true)
                }
            }
            6 -> {
                // The host activity's lifecycle is the one that becomes observed below.
                val lifecycle = (l1 as HostActivity).getLifecycle()
                // The return value is discarded.
                PrivacyServiceLocator.get()
                PrivacyUpdater.addListener(RemindUsersViewHelper.reminderListener)
                val reference = RemindUsersViewHelper.lifecycleRef
                // Observe only the most recent lifecycle; drop the previous one first.
                if (reference?.get() != lifecycle) {
                    // The previous observer is released only when a reference was stored before.
                    if (RemindUsersViewHelper.lifecycleRef != null) {
                        RemindUsersViewHelper.release()
                    }
                    RemindUsersViewHelper.lifecycleRef = WeakReference(lifecycle)
                    lifecycle.addObserver(RemindUsersViewHelper.lifecycleObserver)
                }
                // l2 must be a Context; the route opens the direct-message permission settings
                // page.
                SmartRouter.buildRoute(
                    l2 as Context,
                    "aweme://privacy/setting/page?page_tag=direct_message_permission&show_top_hint=false&show_section_bottom_hint=true&enter_from=permission_setting_toast"
                ).open()
                val analytics = RemindUsersAnalytics.instance
                val permissionState = ChatPermissionState.instance
                // Both events report the current permission value, and the popup click is
                // attributed to s0.
                analytics.logSettingsEntry(false, permissionState.getCurrentValue())
                analytics.logPopupClick(s0, SettingsPopupType.DM_SETTINGS_POPUP, permissionState.getCurrentValue())
            }
        }
    }
}
