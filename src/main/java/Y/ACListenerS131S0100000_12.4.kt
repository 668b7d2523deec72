package Y

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.account.agegate.activity.AccountDeletedActivity
import com.ss.android.ugc.aweme.authorize.I18nAuthorizeFragment
import com.ss.android.ugc.aweme.authorize.ManageAccessBottomSheetFragment
import com.ss.android.ugc.aweme.check.IAutoSoundCheckService
import com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterSettingsFragment
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtType
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.legacy.select.RecUserSelectCell
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.search.pages.result.bot.ui.feedback.TakoFeedbackSheetFragment
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftFragment
import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftViewModel
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM
import com.ss.android.ugc.profile.business.ur.platform.HeaderRecommendUserCardMineComponent
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareFragment
import com.ss.android.ugc.profile.business.ur.user.HomepageRecommendVM
import com.ss.android.ugc.tiktok.lite.R
import common.AccountChangeListener
import common.AccountChangeListeners
import common.AccountDeletedLogoutListener
import app.ui.AccountUserServiceImpl
import app.ui.ActionHandlerD
import app.ui.ActionHandlerG
import app.ui.ActionHandlerH
import app.ui.ActionHandlerJ
import app.ui.ActionHandlerL
import common.ActivityUtils
import app.ui.AddYoursTracker
import common.ApiCertToken
import common.AppLogProxy
import app.ui.AvatarFeatureGate
import app.ui.AvatarThoughtFeatureFlag
import common.BaseFragmentActivity
import common.CoroutineLaunchHelper
import common.CreatorPortalChecker
import common.DialogHelper
import common.DismissSource
import common.DraftClickSuspendLambda
import common.EventLogger
import common.ExitEventParams
import app.ui.FeatureFlags24
import common.FragmentToastBuilder
import common.LogoutEventParams
import common.NoticeEventParams
import common.NoticeStore
import common.PanelCreateClickSuspendLambda
import common.PrivacyApiHooks
import common.PrivateNotifyController
import app.ui.ServiceLocator31
import common.SettingItemState
import common.SettingSwitchDialogCallback
import common.SettingSwitchDialogHelper
import app.ui.SheetConfig7
import common.SheetDismisser
import common.StringBuilderUtils
import common.TextChecks
import common.TikBotSession
import common.ToastBuilder
import common.UrlBuilder
import app.ui.ViewHolder2
import common.ViewUtils
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS574S0100000_12
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class ACListenerS131S0100000_12 : View.OnClickListener {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$179`(listener: ACListenerS131S0100000_12, view: View) {
            val fragment = listener.l0 as CreatorCenterSettingsFragment
            val item = fragment.switchItem
            if (item != null) {
                item.setClickAction(AFwS236S0000000_12.`get$arr$`(424))
            }
            val stateItem = fragment.switchItem
            val state = stateItem?.getState() as SettingItemState?
            val checked = state?.checked ?: false
            val context: Context? = fragment.context
            if (context != null) {
                SettingSwitchDialogHelper.showSwitchDialog(context, checked, SettingSwitchDialogCallback(fragment, checked), false)
            }
        }

        @JvmStatic
        fun `onClick$18`(listener: ACListenerS131S0100000_12, view: View) {
            val params = ExitEventParams()
            params.appendParam("result", "get_started")
            params.appendLong(System.currentTimeMillis() - (listener.l0 as PrivateNotifyController).startTime, "stay_time")
            EventLogger.onEvent("private_notify_exit", params.params)
            (listener.l0 as PrivateNotifyController).navigator.next()
        }

        @JvmStatic
        fun `onClick$180`(listener: ACListenerS131S0100000_12, view: View) {
            val fragment = listener.l0 as CreatorCenterSettingsFragment
            val item = fragment.autoSoundCheckItem
            if (item != null) {
                item.setClickAction(AwS574S0100000_12(fragment, 445))
            }
            val stateItem = fragment.autoSoundCheckItem
            val state = stateItem?.getState() as SettingItemState?
            val checked = state?.checked ?: false
            ServiceManager.get().getService(IAutoSoundCheckService::class.java).startCheck(AwS574S0100000_12(fragment, 446), checked)
        }

        @JvmStatic
        fun `onClick$181`(listener: ACListenerS131S0100000_12, view: View) {
            val noticeView = listener.l0 as View
            NoticeStore.INSTANCE.getNoticeDismissed().set(true)
            ViewUtils.setVisibility(8, noticeView)
        }

        @JvmStatic
        fun `onClick$182`(listener: ACListenerS131S0100000_12, view: View) {
            val action = listener.l0 as (() -> Any?)?
            action?.invoke()
        }

        @JvmStatic
        fun `onClick$183`(listener: ACListenerS131S0100000_12, view: View) {
            val action = listener.l0 as (() -> Any?)?
            action?.invoke()
        }

        @JvmStatic
        fun `onClick$184`(listener: ACListenerS131S0100000_12, view: View) {
            val activity = listener.l0 as AccountDeletedActivity
            if (!activity.logoutStarted) {
                val params = LogoutEventParams()
                params.appendParam("action", "logout")
                EventLogger.onEvent("age_gate_logout", params.params)
                DialogHelper.showDialog(activity.loadingDialog.value as Dialog)
                val logoutListener = AccountDeletedLogoutListener(activity, 1)
                activity.logoutListener = logoutListener
                synchronized(AccountChangeListeners::class.java) {
                    val listeners = AccountChangeListeners.listeners
                    if (!(listeners as CopyOnWriteArrayList<AccountChangeListener>).contains(logoutListener)) {
                        listeners.add(logoutListener)
                    }
                }
                activity.logoutStarted = true
                SmartRouter.buildRoute(activity,
                        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("//hyd_presentation?type=logout&enter_from=")
                        .append("account_deleted"))).open()
                return
            }
        }

        @JvmStatic
        fun `onClick$185`(listener: ACListenerS131S0100000_12, view: View) {
            ViewUtils.setVisibility(8, listener.l0 as View)
            val appLog = AppLogProxy.INSTANCE
            val params = NoticeEventParams()
            params.appendParam("enter_from", "privacy_settings")
            appLog.onEventV3("dismiss_viewer_permission_notice", params.params)
        }

        @JvmStatic
        fun `onClick$186`(listener: ACListenerS131S0100000_12, view: View) {
            val model: StoryThoughtDraftViewModel = (listener.l0 as StoryThoughtDraftFragment).getViewModel()
            CoroutineLaunchHelper.launch(model.viewModelScope, null, null, DraftClickSuspendLambda(model, null), 3)
        }

        @JvmStatic
        fun `onClick$187`(listener: ACListenerS131S0100000_12, view: View) {
            val viewModel: HomepageRecommendVM = (listener.l0 as HeaderRecommendUserCardMineComponent).getRecommendViewModel()
            viewModel.withState(AwS574S0100000_12(viewModel, 707))
        }

        @JvmStatic
        fun `onClick$188`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as SocialAvatarDownloadShareFragment).reportClose()
            val activity: Activity? = (listener.l0 as SocialAvatarDownloadShareFragment).activity
            activity?.finish()
        }

        @JvmStatic
        fun `onClick$189`(listener: ACListenerS131S0100000_12, view: View) {
            val exportState = (listener.l0 as SocialAvatarDownloadShareFragment).getShareVm().exportState
            if (exportState != null && exportState.exportActive) {
                val session = exportState.exportSession
                if (session != null) {
                    val controller = session.getPlaybackController()
                    controller?.play()
                }
            }
        }

        @JvmStatic
        fun `onClick$19`(listener: ACListenerS131S0100000_12, view: View) {
            ViewUtils.setViewVisibility((listener.l0 as I18nAuthorizeFragment).getTooltipView(), 8)
            ViewUtils.setVisibility(8, (listener.l0 as I18nAuthorizeFragment).getLoadingView())
            val context: Context? = (listener.l0 as I18nAuthorizeFragment).context
            if (context != null) {
                val activity: BaseFragmentActivity? = ActivityUtils.findActivity(context)
                if (activity != null) {
                    val supportFragmentManager: FragmentManager? = activity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        val fragment = listener.l0 as I18nAuthorizeFragment
                        val title = fragment.manageAccessTitle
                        val message: Spanned = Html.fromHtml(fragment.removeAccessMessage)
                        val description = fragment.manageAccessDescription
                        val sheetConfigBuilder = SheetConfig7(false, 0)
                        val sheetFragment = ManageAccessBottomSheetFragment()
                        sheetFragment.title = title
                        sheetFragment.message = message
                        sheetFragment.description = description
                        sheetConfigBuilder.sheet.contentFragment = sheetFragment
                        sheetConfigBuilder.setHeightMode(1)
                        val sheet: TuxSheet = sheetConfigBuilder.sheet
                        sheet.hideOnTouchOutside = true
                        sheet.showCloseButton = false
                        sheet.show(supportFragmentManager, "ManageAccessBottomSheetFragment")
                    }
                }
            }
        }

        @JvmStatic
        fun `onClick$190`(listener: ACListenerS131S0100000_12, view: View) {
            try {
                val fragment = listener.l0 as TakoFeedbackSheetFragment
                val isLike = fragment.isLike
                val editable: Editable? = PrivacyApiHooks.getText(fragment.getFeedbackEditText(),
                        ApiCertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzhDDRLpI72YnZMf+rOT7gYx8EpIAuWZlRXLH5L4IiKAdeYLO1TngbXei4Y3Oo1t97LpIYc3w4=",
                        null))
                val text: String? = editable?.toString()
                val feedbackOption = (listener.l0 as TakoFeedbackSheetFragment).feedbackOption
                val params = JSONObject()
                val feedbackType = if (isLike) "like" else "dislike"
                // The bot session supplies both the key names and their values.
                val session = TikBotSession.INSTANCE
                val connectionKey = session?.getConnectionKey() ?: ""
                val connected = session?.isConnected()
                params.put(connectionKey, connected.toString())
                val sessionKey = session?.getSessionKey() ?: ""
                val sessionValue = session?.getSessionValue() ?: ""
                params.put(sessionKey, sessionValue)
                params.put("feedback_type", feedbackType)
                params.put("feedback_text", if (!TextChecks.hasText(text)) null else text)
                params.put("feedback_option", feedbackOption)
                AppLogNewUtils.onEventV3("tikbot_feedback_submit", params)
                val sheetFragment = listener.l0 as TakoFeedbackSheetFragment
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(sheetFragment, DismissSource.INSTANCE)
                val editText = sheetFragment.getFeedbackEditText()
                if (editText != null) {
                    HandlerHook.viewRemoveCallbacks(editText, null)
                }
                val toast = FragmentToastBuilder(listener.l0 as TakoFeedbackSheetFragment)
                toast.setMessage(R.string.eph)
                toast.show()
            } catch (undeclared: Throwable) {
                throw `rethrow$`<RuntimeException>(undeclared)
            }
        }

        @JvmStatic
        fun `onClick$191`(listener: ACListenerS131S0100000_12, view: View) {
            val viewModel: StoryNotePanelUserVM = (listener.l0 as StoryNotePanelUserFragment).getViewModel()
            CoroutineLaunchHelper.launch(viewModel.viewModelScope, null, null, PanelCreateClickSuspendLambda(viewModel, null), 3)
            val createRoute: SmartRoute = SmartRouter.buildRoute(view.context, "//story_thought_creation_activity")
            createRoute.withParam("enter_from", (listener.l0 as StoryNotePanelUserFragment).getViewModel().enterFrom)
            createRoute.withParam("enter_method", "create_mine")
            val collection: StoryNoteDataCollection? = (listener.l0 as StoryNotePanelUserFragment).getViewModel().noteDataCollection
            createRoute.withParam("default_background_id", collection?.backgroundResId)
            if (AvatarThoughtFeatureFlag.isEnabled() && AvatarFeatureGate.isEnabled()) {
                val currentCollection: StoryNoteDataCollection? = (listener.l0 as StoryNotePanelUserFragment).getViewModel().noteDataCollection
                if (currentCollection != null) {
                    val avatarThoughtType: Int? = currentCollection.avatarThoughtType
                    val value = AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT.value
                    if (avatarThoughtType != null && avatarThoughtType == value) {
                        val text: String = if (!(FeatureFlags24.avatarTextEnabled.value as Boolean)) {
                            ""
                        } else {
                            (listener.l0 as StoryNotePanelUserFragment).getViewModel().noteDataCollection?.text ?: ""
                        }
                        createRoute.withParam("avatar_thoughts_text", text)
                        createRoute.withParam("try_it_out_position", "thought_half_screen")
                    }
                }
            }
            createRoute.open()
        }

        @JvmStatic
        fun `onClick$192`(listener: ACListenerS131S0100000_12, view: View) {
            val service: IMixFeedService = ServiceManager.get().getService(IMixFeedService::class.java)
            val enterFrom = (listener.l0 as CreatorToolsActivity).enterFrom
            val sourcePage = (listener.l0 as CreatorToolsActivity).enterFrom
            service.openMixFeed(listener.l0 as CreatorToolsActivity, enterFrom, sourcePage)
        }

        @JvmStatic
        fun `onClick$193`(listener: ACListenerS131S0100000_12, view: View) {
            Keva.getRepo("keva_add_yours")
                    .storeBoolean(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("keva_key_red_dot")
                    .append((ServiceLocator31.getUserService() as AccountUserServiceImpl).curUserId)), false)
            ServiceLocator31.ensureInitialized()
            val curUserId = ServiceLocator31.INSTANCE.getAccountUserService().curUserId
            AddYoursTracker.INSTANCE.markEntry(1)
            val route: SmartRoute = SmartRouter.buildRoute(listener.l0 as CreatorToolsActivity,
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("//add_yours/hub/").append(curUserId)))
            route.withParam("enter_from", "creator_tools")
            route.withParam("enter_method", "click_add_yours_button")
            route.open()
        }

        @JvmStatic
        fun `onClick$194`(listener: ACListenerS131S0100000_12, view: View) {
            val context: Context? = ViewUtils.contextOf(listener.l0 as CreatorToolsActivity)
            val service: ILiveOuterService? = ServiceManager.get().getService(ILiveOuterService::class.java)
            val url = service?.getLiveConfig()?.getEntryUrl() ?: ""
            SmartRouter.buildRoute(context, UrlBuilder(url).build()).open()
        }

        @JvmStatic
        fun `onClick$195`(listener: ACListenerS131S0100000_12, view: View) {
            val activity = listener.l0 as CreatorToolsActivity
            val item = activity.autoSoundCheckItem
            if (item != null) {
                item.setClickAction(AwS574S0100000_12(activity, 102))
            }
            val stateItem = activity.autoSoundCheckItem
            val state = stateItem?.getState() as SettingItemState?
            val checked = state?.checked ?: false
            ServiceManager.get().getService(IAutoSoundCheckService::class.java).startCheck(AwS574S0100000_12(activity, 507), checked)
        }

        @JvmStatic
        fun `onClick$196`(listener: ACListenerS131S0100000_12, view: View) {
            (listener.l0 as CreatorToolsActivity).reportEvent("click_creator_portal")
            val context: Context = listener.l0 as CreatorToolsActivity
            if (!CreatorPortalChecker.isAvailable()) {
                val toast = ToastBuilder(context)
                toast.setMessage(R.string.lg1)
                toast.show()
                return
            }
            val language = ServiceManager.get().getService(ISettingService::class.java).appLanguage.lowercase(Locale.ROOT)
            val webUrl = UrlBuilder(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("https://www.tiktok.com/creators/creator-portal/")
                    .append(language).append('/')))
            val route: SmartRoute = SmartRouter.buildRoute(context, "aweme://webview")
            route.withParam("url", webUrl.build())
            route.withParam("title", context.getString(R.string.g2y))
            route.open()
        }

        @JvmStatic
        fun `onClick$197`(listener: ACListenerS131S0100000_12, view: View) {
            val clickListener = (listener.l0 as ActionHandlerH).primaryListener
            clickListener?.onItemClick(view)
        }

        @JvmStatic
        fun `onClick$198`(listener: ACListenerS131S0100000_12, view: View) {
            val clickListener = (listener.l0 as ActionHandlerH).secondaryListener
            clickListener?.onItemClick(view)
        }

        @JvmStatic
        fun `onClick$199`(listener: ACListenerS131S0100000_12, view: View) {
            val handler = listener.l0 as ActionHandlerL
            val clickListener = handler.listener
            clickListener!!.onItemClick(handler)
        }

        @JvmStatic
        fun `onClick$2`(listener: ACListenerS131S0100000_12, view: View) {
            val checkBox = (listener.l0 as RecUserSelectCell).ckChecked
            checkBox!!.setChecked(!checkBox.isChecked())
        }

        @JvmStatic
        fun `onClick$20`(listener: ACListenerS131S0100000_12, view: View) {
            TuxSheet._pnsPageId
            SheetDismisser.dismiss(listener.l0 as ManageAccessBottomSheetFragment, DismissSource.INSTANCE)
        }

        @JvmStatic
        fun `onClick$200`(listener: ACListenerS131S0100000_12, view: View) {
            val clickListener = (listener.l0 as ActionHandlerG).listener
            clickListener?.onItemClick(view)
        }

        @JvmStatic
        fun `onClick$201`(listener: ACListenerS131S0100000_12, view: View) {
            val clickListener = (listener.l0 as ActionHandlerJ).listener
            clickListener?.onItemClick(view)
        }

        @JvmStatic
        fun `onClick$202`(listener: ACListenerS131S0100000_12, view: View) {
            val clickListener = (listener.l0 as ActionHandlerD).listener
            clickListener?.onSecondaryClick(view)
        }

        @JvmStatic
        fun `onClick$203`(listener: ACListenerS131S0100000_12, view: View) {
            ViewUtils.setVisibility(8, (listener.l0 as ViewHolder2).noticeView)
        }
    }
}
