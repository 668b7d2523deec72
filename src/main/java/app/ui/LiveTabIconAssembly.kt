/*
 * Handles the live tab and its top icon on behalf of a HomeTabAbility. The ability may be null, in
 * which case tab changes are skipped. refreshLiveIcon is the direct entry point; it refreshes the
 * top icon only when the tab group is enabled, the user is logged in and the cold-boot option is
 * off. The four Subscriber methods run on the main thread. They change the host's tabs, forward
 * login to the live tab manager, or repost block and unblock events keyed by the user's uid.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.experiment.LiveColdBootFirstTabApiOpt
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class LiveTabIconAssembly(@JvmField val tabAbility: HomeTabAbility?) {

    fun refreshLiveIcon() {
        EventBus.getDefault().LJIJJ(this)
        // The tab group check and the login check both return early, so the icon work below needs
        // both to pass.
        if (!TabGroupUtils.isEnabled()) return

        val hasLogin = ServiceManager.get().getService(IUserService::class.java).isLogin()
        if (!hasLogin) return

        // With the cold-boot option enabled, nothing happens beyond the calls above.
        if (!LiveColdBootFirstTabApiOpt.isEnable()) {
            val logLevel = LogConfig.level
            AppLog.info("LiveMainActivityAssem", "v3 update top icon")
            // The stored value must be a Number or the cast throws. It is read as a Long and
            // handed to LiveRoomChecker.
            val lastTime = (FeatureFlags7.liveTopIconValue.value as Number).toLong()
            val isValid = LiveRoomChecker.isValid(lastTime)
            // A valid value starts the live init at once on the provided handler. Otherwise
            // InflateInitVersion10 is queued on the executor from ExecutorHolder11.
            if (isValid) {
                ViewUtils5.runLiveInit(lastTime, InflateGlobalVar6.provideHandler(), InflateTabIconLegacy5)
            } else {
                TaskExecutor9.execute(InflateInitVersion10, ExecutorHolder11.getExecutor(), null)
            }
        }
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onLiveIconEntranceEnable(visibilityEvent: TabVisibilityEvent) {
        val liveTabMode = ServiceManager.get().getService(ILiveOuterService::class.java)
            .getHomepageService().getLiveTabManager().getLiveTabMode()
        // Single and double live tab modes rebuild the whole tab set with false. Every other mode
        // updates tabs in place, and only while the tab group is enabled.
        if (liveTabMode != "live_tab_single" && liveTabMode != "live_tab_double") {
            if (TabGroupUtils.isEnabled()) {
                // A live tab is added only when the event says visible, the user is logged in and
                // the tab is not already present. The change is then announced even when nothing
                // was added.
                if (visibilityEvent.visible && ServiceManager.get().getService(IUserService::class.java).isLogin()) {
                    if (tabAbility?.hasTab(ComponentTags.LIVE.getTag()) != true) {
                        tabAbility?.addTab(TabEvent5.LIVE_TAB_UPDATE)
                    }
                }
                tabAbility?.notifyTabsChanged(TabEvent5.LIVE_TAB_UPDATE)
            }
        } else {
            tabAbility?.rebuildTabs(TabEvent5.LIVE_TAB_UPDATE, false)
        }
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onUserBlock(blockUserEvent: BlockUserEvent) {
        // Events without a user are ignored. A block posts PostableEvent3 with true, while
        // onUserUnBlock posts the same event with false.
        blockUserEvent.user?.let { PostableEvent2.post(PostableEvent3(true, it.uid)) }
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onUserLoginSuccessfully(loginChangeEvent: UserLoginStateChangeEvent) {
        if (TabGroupUtils.isEnabled()) {
            val logLevel = LogConfig.level
            AppLog.info("LiveMainActivityAssem", "on login success")
            ServiceManager.get().getService(ILiveOuterService::class.java)
                .getHomepageService().getLiveTabManager().onLoginSuccess()
        }
        // Runs on every login event, whether or not the tab group is enabled.
        StrategySdkManager.loadOuterScenes(true)
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onUserUnBlock(unBlockUserEvent: BadgeRef) {
        unBlockUserEvent.user?.let { PostableEvent2.post(PostableEvent3(false, it.uid)) }
    }
}
