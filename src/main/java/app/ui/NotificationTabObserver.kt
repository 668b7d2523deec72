package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.creation.sender.IMediaMsgSendManager
import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.homepage.api.interaction.BaseScrollSwitchStateManager
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
import com.ss.android.ugc.aweme.inbox.NotificationContainer
import com.ss.android.ugc.aweme.inbox.lego.PreloadInboxTask
import com.ss.android.ugc.aweme.main.IMainPageFragment
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.SaveInfoDialogService
import com.ss.android.ugc.aweme.services.external.IEnterFromService
import com.ss.android.ugc.aweme.services.requireMainSAFLifecycle
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.GuideOutPushExperiment
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import kotlin.jvm.internal.AFwS204S0000000_25

class NotificationTabObserver(
    @JvmField val notificationContext: Context
) : PopupContext3, View.OnClickListener {

    @JvmField val activity = TuxDialogHelper.resolveActivity(notificationContext)
    @JvmField val extraLazy = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(584))
    @JvmField val scrollStateManagerLazy = LazyFactory2.createLazy { AdSessionController.getScrollStateManager(activity) }
    @JvmField val mainPageFragmentLazy = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(585))
    @JvmField val enterFromServiceLazy = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(583))
    @JvmField val currentTabNameLazy = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(582))
    @JvmField var pendingTab: String? = null

    init {
        val tabListener = NotificationTabListener(this)
        if (MainTabManager.isInSlidePage(currentTabNameLazy.value as String)) {
            Logger3.info("BottomNotificationObserver", "init when top $activity")
            Hox.Companion.get(activity).registerTabListener("NOTIFICATION", tabListener)
            AdSessionController.getScrollStateManager(activity)
                .addShowStateObserver(activity, InboxShowStateObserver.INSTANCE)
        }
    }

    fun onPageSelected(selectedTab: String?) {
        Logger3.info("BottomNotificationObserver", "onPageSelected")
        NotificationReporter.report("mus_new_notification")
        InboxReporter2.reportExposure()
        pluggableSpiForReal(IMediaMsgSendManager::class.java)?.init()
        IMChatListApi.Companion.getInstance()
            .getChatListService()
            .refresh()
        InboxReporter3.reportExposure()
        NotificationBadge.instance.refresh()
        ClickEventReporter.reportClick(
            AppContextHolder20.getAppContext(),
            "message",
            "click"
        )

        val trackState = SkylightController2.trackState
        val unreadSet = trackState.unreadSet.value
        if (unreadSet != null && unreadSet.contains(-1)) {
            trackState.setUnreadState(0)
            val readTimestampState = SkylightController2.readTimestampState
            readTimestampState.isRead = true
            readTimestampState.readTimestamp = System.currentTimeMillis()
        }

        SystemClock.uptimeMillis()
        PreloadInboxTask.isPreloaded
        InboxPreloader.preload()
        SkylightServiceProvider.provider.service.reportEvent("OnInboxSelected")
        NoticeCountUtils.resetNoticeCount(998)

        NoticeCountTabBadgePresentProxy.INSTANCE.let { proxy ->
            proxy.refreshBadge()
            proxy.show()
        }

        Logger3.info("BottomNotificationObserver", "onPageSelected curTabName = $selectedTab")
        if (selectedTab != "NOTIFICATION" &&
            (!MainTabManager.isInSlidePage(currentTabNameLazy.value as String) ||
                !InboxPageHelper.sCreateEntranceEnabled)
        ) {
            (mainPageFragmentLazy.value as IMainPageFragment).onPageResume()
        }

        (enterFromServiceLazy.value as IEnterFromService)
            .setEnterFrom("NOTIFICATION")

        FollowFeedServiceImpl.getInstance().refreshFeed()
        ShareServiceProvider2.provider().shareService.refreshSharePanel()
    }

    fun onPageShown(selectedTab: String?) {
        Logger3.info(
            "BottomNotificationObserver",
            "onPageShown enterFrom = ${(enterFromServiceLazy.value as IEnterFromService).getEnterFrom()}"
        )

        if (ServiceManager.get().getService(IOneClickLoginService::class.java).isOneClickLoginSupported()) {
            SaveInfoDialogService.createISaveInfoDialogServicebyMonsterPlugin(false).tryShowDialog(
                "notification_page",
                AFwS204S0000000_25.`get$arr$`(588),
                AFwS204S0000000_25.`get$arr$`(589)
            )
        }

        Logger3.info("BottomNotificationObserver", "onPageShown curTabName = $selectedTab")
        if (selectedTab != null && InboxModeManager.getCurrentInboxType() != InboxType.BUSINESS_INBOX) {
            (mainPageFragmentLazy.value as IMainPageFragment).setPageParams(
                selectedTab,
                currentTabNameLazy.value as String
            )
        }

        val config = if (CommentDiggChecker.isEnabledFor(notificationContext) &&
            (GuideOutPushExperiment.enabledLazy.value as Boolean)
        ) {
            NoticeCountUtils.getCountWithKeys(
                ActivityType2.primaryKey,
                ActivityType2.secondaryKey,
                ActivityType2.tertiaryKey,
                7
            ) > 0
        } else {
            false
        }

        if (config) {
            if (ChannelsAuthRefactorExp.enabled()) {
                val authService = ServiceManager.get().getService(IUniAuthGuidePopupApi::class.java)
                val configParams = authService.createConfig("inbox")
                configParams.sceneId = "inbox_page_show"
                configParams.enterFrom = "notification_page"
                configParams.popupTriggerId = "social_338_inbox"
                configParams.popupInstances?.let { instances ->
                    if (!instances.isEmpty()) {
                        ListProtector.get(instances, 0)?.popupCombinationType = 1
                    }
                }
                ServiceManager.get().getService(IUniAuthGuidePopupApi::class.java)
                    .showPopup(notificationContext, null, configParams)
            } else {
                GuideOutPushManager.show(
                    notificationContext,
                    GuideOutPushParam(
                        refer = "notification_page",
                        groupName = "inbox",
                        triggerKey = "social_338_inbox"
                    ),
                    null
                )
            }
        }

        checkBusinessInbox()
    }

    fun checkBusinessInbox() {
        if (InboxModeManager.getCurrentInboxType() === InboxType.BUSINESS_INBOX) return
        val resolvedActivity = TuxDialogHelper.resolveActivity(notificationContext) ?: return
        val owner = requireMainSAFLifecycle(resolvedActivity, null, false) ?: return
        val lifecycleScope = owner.lifecycleScope
        CoroutineLauncher6.launch(
            lifecycleScope,
            CoroutineDispatchers.dispatcher,
            null,
            BottomNotificationPermissionPopup(this, null),
            2
        )
    }

    override fun isAlwaysVisible(): Boolean = true

    override fun isPageResumed(): Boolean =
        requireMainSAFLifecycle(activity, null, false)
            .getLifecycle()
            .getCurrentState()
            .isAtLeast(Lifecycle.State.RESUMED)

    override fun getSceneId(): String = "inbox"

    override fun onClick(v: View) {
        // Method tracing hooks; every enter is paired with an exit before returning
        val methodTraced = MethodIDManager.onMethodEnter(71936)
        if (MainTabManager.isInSlidePage(currentTabNameLazy.value as String)) {
            NoticeCountTabBadgePresentProxy.INSTANCE.show()
            InboxPageHelper.lastClickSource = "click_top_icon"
            if (ReminderConfig.isReminderEnabled() && ReminderPermission.isGranted()) {
                ReminderStoreProvider.getStore()?.let { store ->
                    store.storage.storeBoolean(
                        "is_reminder_canceled",
                        true
                    )
                }
            }
        } else {
            if ((UrsaSetting.settingLazy.value as Boolean)) {
                val innerMethodTraced = MethodIDManager.onMethodEnter(71969)
                Logger3.info(
                    "BottomNotificationObserver",
                    "performClick isTopIcon = ${MainTabManager.isInSlidePage(currentTabNameLazy.value as String)}"
                )

                val anchorId = (scrollStateManagerLazy.value as BaseScrollSwitchStateManager)
                    .anchorId ?: ""
                val accountService = ServiceLocator31.getAccountUserService()
                if (accountService == null || (accountService as AccountUserServiceImpl).isLogin()) {
                    onPageSelected(anchorId)
                    onPageShown(anchorId)
                    Logger3.info("BottomNotificationObserver", "onBottomTabChanged")
                    PlaybackStats.pendingPlayback = false
                    AppStartInfo.getInstance().tabSource = TabSwitchSource.BOTTOM_TAB
                    AppStartInfo.getInstance().isTabSwitchPending = false
                    DownloadFailureState.lastFailure = null
                    (mainPageFragmentLazy.value as IMainPageFragment)
                        .setScrollSwitchStateManager(
                            scrollStateManagerLazy.value as ScrollSwitchStateManager
                        )
                } else {
                    val enterFrom = when ((enterFromServiceLazy.value as IEnterFromService).getEnterFrom()) {
                        "HOME" -> "homepage_hot"
                        "USER" -> "personal_homepage"
                        "NOTIFICATION" -> "message"
                        else -> (enterFromServiceLazy.value as IEnterFromService).getEnterFrom() ?: ""
                    }
                    LoginDialogHelper.showLogin(
                        TuxDialogHelper.resolveActivity(notificationContext),
                        enterFrom,
                        "click_inbox_tab",
                        LoginParams2().bundle.apply {
                            putBoolean("show_login_page_first", true)
                        },
                        LoginResultHandler(this, 4)
                    )
                }
                if (innerMethodTraced) {
                    MethodIDManager.onMethodExit()
                }
            } else {
                val enterFrom = ServiceManager.get()
                    .getService(IExternalService::class.java)
                    .enterFromService()
                Logger3.info("BottomNotificationObserver", "onClick enterFrom = enterFromService.getEnterFrom()")

                val accountService = ServiceLocator31.getAccountUserService()
                if (accountService == null || (accountService as AccountUserServiceImpl).isLogin()) {
                    NotificationReporter.report("mus_new_notification")
                    InboxReporter2.reportExposure()
                    SystemClock.uptimeMillis()
                    PreloadInboxTask.isPreloaded
                    InboxPreloader.preload()
                    SkylightServiceProvider.provider.service.reportEvent("OnInboxClicked")
                    pluggableSpiForReal(IMediaMsgSendManager::class.java)?.init()
                    IMChatListApi.Companion.getInstance()
                        .getChatListService()
                        .refresh()
                    InboxReporter3.reportExposure()
                    NotificationBadge.instance.refresh()

                    val manager = AdSessionController.getScrollStateManager(activity)
                    enterFrom.setEnterFrom("NOTIFICATION")
                    NoticeCountUtils.resetNoticeCount(998)
                    PlaybackStats.pendingPlayback = false
                    AppStartInfo.getInstance().tabSource = TabSwitchSource.BOTTOM_TAB
                    AppStartInfo.getInstance().isTabSwitchPending = false
                    DownloadFailureState.lastFailure = null

                    val mainPageFragment = ServiceManager.get()
                        .getService(IMainPageFragment::class.java)
                    val anchorId = manager.anchorId
                    if (anchorId == "NOTIFICATION") {
                        val isNotificationContainer =
                            TabChangeManagerProvider.getTabChangeManager(activity).currentContainer() is NotificationContainer
                    } else {
                        mainPageFragment.onPageResume()
                    }

                    anchorId?.let { selectedTabId ->
                        if (InboxModeManager.getCurrentInboxType() != InboxType.BUSINESS_INBOX) {
                            mainPageFragment.setPageParams(
                                selectedTabId,
                                "NOTIFICATION"
                            )
                        }
                    }

                    mainPageFragment.setScrollSwitchStateManager(manager)
                    ClickEventReporter.reportClick(
                        AppContextHolder20.getAppContext(),
                        "message",
                        "click"
                    )
                    checkBusinessInbox()
                    FollowFeedServiceImpl.getInstance().refreshFeed()

                    if (CommentDiggChecker.isEnabledFor(notificationContext) &&
                        (GuideOutPushExperiment.enabledLazy.value as Boolean) &&
                        NoticeCountUtils.getCountWithKeys(
                            ActivityType2.primaryKey,
                            ActivityType2.secondaryKey,
                            ActivityType2.tertiaryKey,
                            7
                        ) > 0
                    ) {
                        if (ChannelsAuthRefactorExp.enabled()) {
                            val configParams = ServiceManager.get()
                                .getService(IUniAuthGuidePopupApi::class.java)
                                .createConfig("inbox")
                            configParams.sceneId = "inbox_page_tab_click"
                            configParams.enterFrom = "notification_page"
                            configParams.popupTriggerId = "social_338_inbox"
                            configParams.popupInstances?.let { instances ->
                                if (!instances.isEmpty()) {
                                    ListProtector.get(instances, 0)?.popupCombinationType = 1
                                }
                            }
                            ServiceManager.get()
                                .getService(IUniAuthGuidePopupApi::class.java)
                                .showPopup(notificationContext, null, configParams)
                        } else {
                            GuideOutPushManager.show(
                                notificationContext,
                                GuideOutPushParam(
                                    refer = "notification_page",
                                    groupName = "inbox",
                                    triggerKey = "social_338_inbox"
                                ),
                                null
                            )
                        }
                    }

                    if (ServiceManager.get()
                            .getService(IOneClickLoginService::class.java)
                            .isOneClickLoginSupported()
                    ) {
                        SaveInfoDialogService.createISaveInfoDialogServicebyMonsterPlugin(false)
                            .tryShowDialog(
                                "notification_page",
                                AFwS204S0000000_25.`get$arr$`(586),
                                AFwS204S0000000_25.`get$arr$`(587)
                            )
                    }
                } else {
                    val enterFromStr = when (enterFrom.enterFrom) {
                        "HOME" -> "homepage_hot"
                        "USER" -> "personal_homepage"
                        "NOTIFICATION" -> "message"
                        else -> enterFrom.enterFrom ?: ""
                    }
                    LoginDialogHelper.showLogin(
                        TuxDialogHelper.resolveActivity(notificationContext),
                        enterFromStr,
                        "click_inbox_tab",
                        LoginParams2().bundle.apply {
                            putBoolean("show_login_page_first", true)
                            putBoolean("prevent_multiple_panels", true)
                        },
                        StartStopDispatcher(this, 0)
                    )
                }
            }
        }
        if (methodTraced) {
            MethodIDManager.onMethodExit()
        }
    }

    override fun createPageContext(): PopupRequest =
        PopupRequest(
            activity,
            requireMainSAFLifecycle(activity, null, false),
            null
        )
}
