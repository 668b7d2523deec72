/*
 * Keeps the recorder's bottom tab bar in step with its camera scenes. init turns each
 * BottomTabProvider into a TabChange of item plus scene, and bind must run next: it creates the
 * ShippingNoteController that every later tab edit uses and hooks listeners onto the TabHost. When
 * the index changes, dispatchIndexChangeEvent builds a BottomTabIndexState, and dispatchTabChange
 * uses it to notify each tab listener and flip selectedState. It then calls handleSceneSwitch,
 * directly or after a coroutine, to cover or uncover camera scenes through the camera API's scene
 * cover manager. Some of this path changes when LiveBroadcastHostUseTTLHVE is enabled.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.StateHolder
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLHVE
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IToolsCameraAudioSecurityCheckService
import com.ss.android.ugc.aweme.service.protection.TooltipProtectionSetting
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.gamora.recorder.bottom.IBottomTabChangeService
import com.ss.android.ugc.tiktok.lite.R
import account.AccountService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import link.LinkHelper
import java.lang.ref.WeakReference

/**
 * 录制底部tab栏
 *
 */
class BottomTabPresenter(
    private val cameraApi: CameraApiComponent,
    private val defaultTag: Any? = null,
    private val animated: Boolean = false,
) {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Assigned in init; each dispatched state is posted here, and its tag is read back to notify
     * IBottomTabChangeService.
     */
    lateinit var tabChangeCallback: StateHolder<BottomTabIndexState>
    /**
     * Assigned only at the end of bind, so addTab, updateTab, removeTab, selectTab,
     * dispatchTabChange and showLiveTabTooltip throw if they are called before bind.
     */
    private lateinit var tabLayout: ShippingNoteController
    lateinit var tabHost: TabHost
    lateinit var shortVideoContext: ShortVideoContext
    private var policy: TabPolicy? = null
    /**
     * Set by dispatchTabChange to the item whose tag matches the new state's tag.
     */
    var selected: BottomTabItem? = null
        private set
    /**
     * Both jobs are only created on the deferred scene-switch path, and each dispatch with the
     * live flag on cancels and clears them first.
     */
    var startJob: Job? = null
    var lifecycleJob: Job? = null

    /**
     * Kept in provider order by init. addTab inserts at a given index, but removeTab does not
     * remove entries.
     */
    private val tabs = ArrayList<TabChange>()
    /**
     * Once showLiveScene returns true, it is not called again. A false or null result, including a
     * null current scene, lets the next dispatch try again.
     */
    private var liveSceneShown: Boolean? = false

    /**
     * Must run before bind, which builds views only from the tabs collected here. Each provider is
     * initialized before its item and scene are requested.
     */
    fun init(
        linkHelper: LinkHelper,
        providers: List<BottomTabProvider>,
        p: StateHolder<BottomTabIndexState>,
        tagProvider: EventChannel<String>
    ) {
        this.tabChangeCallback = p
        this.tagProvider = tagProvider
        providers.forEach { provider ->
            provider.let {
                it.initialize(linkHelper)
                val item = it.createBottomTabItem(linkHelper)
                val tabChange = TabChange(item, it.provideScene())
                tabs.add(tabChange)
            }
        }
    }

    lateinit var tagProvider: EventChannel<String>


    /**
     * Inserts the tab at the same index in both the tabs list and the layout. Its enabled flag
     * comes from provider.enable() rather than the item, and it is added without Lottie or AI
     * brand text.
     */
    fun addTab(linkHelper: LinkHelper, index: Int, provider: BottomTabProvider): TabChange {
        provider.initialize(linkHelper)
        val item = provider.createBottomTabItem(linkHelper)
        val tabChange = TabChange(item, provider.provideScene())
        ListProtector.add(tabs, index, tabChange)
        tabLayout.addTab(
            index,
            item.text,
            item.tag,
            provider.enable(),
            item.firstTimeViewVisibleAction,
            false,
            false,
            null
        )
        tabHost.requestLayout()
        return tabChange
    }

    /**
     * Adds the item's view to the layout at index but leaves the tabs list as it is. Because
     * item.enabled is always true, the view is always enabled.
     */
    fun updateTab(index: Int, tabChange: TabChange) {
        val item = tabChange.item
        tabLayout.addTab(
            index,
            item.text,
            item.tag,
            item.enabled,
            item.firstTimeViewVisibleAction,
            false,
            false,
            null
        )
        tabHost.requestLayout()
    }

    fun setSwitchEnabled(enabled: Boolean) {
        tabHost.setUISwitchEnabled(enabled)
    }

    /**
     * Returns null before bind or for a null tag. Otherwise it returns the first TabChange whose
     * item tag equals tag.
     */
    fun findTab(tag: String?): TabChange? {
        if (!::tabHost.isInitialized || tag == null) return null
        return tabs.find { it.item.tag == tag }
    }

    /**
     * Returns "" before bind, or when the tag stored at the current index is not a String.
     */
    fun getCurrentTag(): String {
        if (!::tabHost.isInitialized) return ""
        val tabView = tabHost.getTabTag(tabHost.currentIndex)
        return if (tabView is String) {
            tabView
        } else {
            ""
        }
    }

    /**
     * If defaultTag was given it replaces the tab's own tag in that constructor slot. Listeners
     * run synchronously in dispatchTabChange before the state is posted to tabChangeCallback.
     */
    fun dispatchIndexChangeEvent(tabChange: TabChange) {
        Logger6.debug("BottomTabPresenter dispatchEvent BottomTabIndexChangeEvent")
        val state = BottomTabIndexState(
            null,
            tabChange.item.tag,
            0,
            false,
            !ShootContextHelper.hideCameraUiOnStart(shortVideoContext),
            animated,
            defaultTag ?: tabChange.item.tag,
            true,
            false
        )
        dispatchTabChange(state)
        tabChangeCallback.postState(state)
        val tabchange = pluggableSpi(IBottomTabChangeService::class.java)
        tabchange?.notifyTabIndex(tabChangeCallback.state.tag)
    }

    /**
     * Every tab's listener gets onTabChanged, whether or not that tab is involved. In the same
     * pass the tab matching previousTag is unselected and the tab matching tag is selected. If
     * both tags name the same tab, it is unselected and then reselected.
     */
    fun dispatchTabChange(tabState: BottomTabIndexState) {
        val event = TabSelectionEvent(tabState.reason)
        event.tag = tabState.tag as? String
        event.animated = tabState.animated
        var previous: TabChange? = null
        var current: TabChange? = null
        val tabItemIterator = tabs.iterator()
        while (tabItemIterator.hasNext()) {
            val tabItem = tabItemIterator.next()
            tabItem.item.listener?.onTabChanged(
                tabState.tag,
                tabState.previousTag,
                tabLayout
            )
            val item = tabItem.item
            // 找到之前选中的tab
            if (TextUtils.equals(tabState.previousTag as CharSequence?, item.tag) && tabState.source != 6) {
                previous = tabItem
                val tab = tabItem.item
                tabItem.selectedState.value = false
                tab.listener?.onTabUnselected(tab, event)
            }
            // 找到当前选中的tab
            if (TextUtils.equals(tabState.tag as CharSequence?, item.tag)) {
                current = tabItem
                val tab = tabItem.item
                selected = tab
                tabItem.selectedState.value = true
                tab.listener?.let { listener ->
                    if (tab.tag == "record_mode_mv") {
                        event.allowSwitch = false
                    }
                    event.animated = tabState.animated
                    event.indexState = tabState
                    listener.onTabSelected(tab, event)
                }
            }
        }
        // With the live flag on, the current scene may be asked to show the live scene, and any
        // deferred switch left from an earlier dispatch is cancelled.
        if (LiveBroadcastHostUseTTLHVE.getEnable()) {
            val currentScene = current?.scene
            if (liveSceneShown != true) {
                liveSceneShown = currentScene?.showLiveScene(LiveSceneCallback(this))
            }
            startJob?.cancel()
            startJob = null
            lifecycleJob?.cancel()
            lifecycleJob = null
        }
        // This is the deferred path. startJob starts first, and a coroutine on the previous
        // scene's lifecycle scope waits for it before calling handleSceneSwitch. If there is no
        // previous scene or no short video scene, lifecycleJob stays null and this dispatch never
        // calls handleSceneSwitch.
        if (LiveBroadcastHostUseTTLHVE.getEnable() && current?.scene?.isCovering() != true && pendingSceneSwitch) {
            startJob = CoroutineContextHolder.create().also { it.start() }
            lifecycleJob = previous?.scene?.let { scene ->
                val shortVideoScene = SceneUtils.findShortVideoScene(scene)
                shortVideoScene?.lifecycleScope?.launch(Dispatchers.Main) {
                    startJob?.join()
                    handleSceneSwitch(previous?.scene, current?.scene)
                }
            }
            return
        }
        handleSceneSwitch(previous?.scene, current?.scene)
    }

    /**
     * Read only by dispatchTabChange, where true, together with the live flag and a non-covering
     * current scene, selects the deferred switch.
     */
    var pendingSceneSwitch = false

    /**
     * 刷新场景视图状态
     *
     */
    fun handleSceneSwitch(from: SceneProvider?, to: SceneProvider?) {
        val service = ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java)
        to?.tag
        // Runs the audio security check on every switch, before any cover state changes.
        service.checkAudioSecurity()
        val isInFakeScene = from?.isCovering() ?: false
        val isInRealScene = to?.isCovering() ?: false
        if (!(isInFakeScene && from?.cameraScene() == CameraScene.NON_COVER_SCENE)) {
            if (isInRealScene) {
                to?.cameraScene()
            }
        }
        // When leaving RecordLiveScene while it is not covering, its name is removed from
        // coveredScenes directly, under the manager's lock, without an uncover call.
        if (!isInFakeScene && from?.tag == "RecordLiveScene") {
            val coverManager = cameraApi.sceneCoverManager()
            val scene = from.cameraScene()
            coverManager.lock.lock()
            val sceneName = scene.name
            val curSceneSet = coverManager.coveredScenes.toString()
            LogProvider.logger()
                .i("SensitiveApiManagement: removeSceneCoverDirectly: sceneName: $sceneName, curSceneSet: $curSceneSet}")
            coverManager.coveredScenes.remove(scene.name)
            coverManager.lock.unlock()
        }

        // With the live flag on, switching to RecordLiveScene stops here, so none of the cover or
        // uncover calls below are made.
        if (LiveBroadcastHostUseTTLHVE.getEnable() && to?.tag == "RecordLiveScene") {
            return
        }

        if (from != null && to != null) {
            when {
                isInFakeScene -> {
                    if (isInRealScene) {
                        cameraApi.sceneCoverManager().uncoverScene(to!!.cameraScene(), null)
                        cameraApi.sceneCoverManager().coverScene(from.cameraScene(), null, false)
                    } else {
                        cameraApi.sceneCoverManager().coverScene(from.cameraScene(), CameraSwitchEventFactory.openEvent(CameraOpenReason.OPEN_CAMERA_SWITCH_BOTTOM_TAB, ShootSource.SHOOT), LiveBroadcastHostUseTTLHVE.getEnable())
                    }
                }
                else -> if (isInRealScene) {
                    cameraApi.sceneCoverManager().uncoverScene(to!!.cameraScene(), CameraSwitchEventFactory.closeEvent(CameraCloseReason.CLOSE_CAMERA_SWITCH_TO_TAB_OTHER, OperationSource.USER_OPERATION))
                }
            }
        } else if (to != null && !isInFakeScene) {
            if (isInRealScene) {
                cameraApi.sceneCoverManager().uncoverScene(to.cameraScene(), CameraSwitchEventFactory.closeEvent(CameraCloseReason.CLOSE_CAMERA_SWITCH_TO_TAB_OTHER, OperationSource.USER_OPERATION))
            }
        } else if (from != null && isInFakeScene) {
            cameraApi.sceneCoverManager().coverScene(from.cameraScene(), CameraSwitchEventFactory.openEvent(CameraOpenReason.OPEN_CAMERA_SWITCH_BOTTOM_TAB, ShootSource.SHOOT), LiveBroadcastHostUseTTLHVE.getEnable())
        }
    }

    /**
     * 绑定至上下文
     *
     * @param sContext
     * @param newTabHost
     */
    fun bind(sContext: ShortVideoContext, newTabHost: TabHost) {
        shortVideoContext = sContext
        tabHost = newTabHost
        val tabLayout = ShippingNoteController(shortVideoContext, tabHost)
        // 过滤为空的文案tab
        tabs.filter { it.item.text.isNotEmpty() }.forEach {
            val item = it.item

            tabLayout.addTab(
                -1,
                item.text,
                item.tag,
                item.enabled,
                item.firstTimeViewVisibleAction,
                item.hasLottie,
                item.isShowAIBrandText,
                item.lottieCb
            )
        }
        this.tabLayout = tabLayout
        // Both listeners are given this presenter, so host index changes flow back into dispatch.
        tabHost.setOnIndexChangedListener(TabSwitchDispatcher(this))
        tabHost.setSharedARTabChangeListener(TitleUpdateListener2(this))
        val shootModes = tabs.map { it.item.shootMode }
        shortVideoContext.logInfo()
        shootModes.toString()
    }

    /**
     * 移除指定tab
     *
     * @param tag tab的tag
     */
    fun removeTab(tag: String) {
        if (tabLayout.tabContainer.getChildAt(tabLayout.tabIndexOf(tag)) != null) {
            val container = tabLayout.tabContainer
            val index = tabLayout.tabIndexOf(tag)
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
            container.removeViewAt(index)
        }
        tabHost.requestLayout()
    }

    /**
     * 选中指定tab
     */
    fun selectTab(tag: String, check: Boolean, source: Int, byClick: Boolean = false) {
        val index = tabLayout.tabIndexOf(tag)
        if (index >= 0) {
            if (byClick) {
                tabHost.selectTabWithAnim(index, source, true, check)
            } else {
                tabHost.setIndexInternal(index, source, true, false, check)
            }
        }
    }

    /**
     * Two paths depend on the kill-switch setting. In the first, TooltipDisplayHelper decides
     * whether to show the tooltip, and the per-user shown flag is stored only in its show
     * callback. In the other, a tooltip is built and the flag is stored at once.
     */
    fun showLiveTabTooltip() {
        val thisTabLayout = tabLayout

        if (TooltipProtectionSetting.isKillSwitchDisabled()) {
            if (!thisTabLayout.isTooltipShown) {
                val tab = thisTabLayout.tabView
                val shootGoLiveTooltip = ShootGoLiveTooltip(WeakReference(tab))

                val tooltipDisplayHelper = TooltipDisplayHelper(
                    shootGoLiveTooltip, WeakReference<Context?>(
                        thisTabLayout.tabView?.getContext()
                    )
                )
                if (tooltipDisplayHelper.shouldShow()) {
                    tooltipDisplayHelper.show {
                        val currentUserID = AccountService.userService.getCurrentUserID()
                        thisTabLayout.tabSettings.store.storeBoolean("has_live_tab_pop_up_show$currentUserID", true)
                    }
                }
            }
        } else {
            // Any tooltip already built, shown or not, blocks a second one.
            if (thisTabLayout.isTooltipShown || thisTabLayout.tooltip != null) {
                return
            }

            val view = thisTabLayout.tabView ?: return
            val settings = thisTabLayout.tabSettings
            val currentUserID = AccountService.userService.getCurrentUserID()
            // The key appends the current user ID, so each account records its own shown flag.
            settings.store.storeBoolean("has_live_tab_pop_up_show$currentUserID", true)

            thisTabLayout.tooltip = with(TooltipBuilder(view.context)) {
                setTextRes(R.string.kjg)
                params.displayDuration = 3000L
                params.anchor = view
                params.position = TooltipPosition.TOP
                build()
            }

            // The tooltip is read when the delayed runnable runs, so if it was cleared during the
            // 100 ms delay, nothing is shown.
            HandlerHook.viewPostDelay(view, Runnable { thisTabLayout.tooltip?.show() }, 100L)
        }
    }
}
