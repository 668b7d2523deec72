package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3AnchorContainerIsVisibleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.android.live.liveinteract.platform.statemanager.LinkStatusViewModel
import com.bytedance.android.livesdk.dataChannel.ShortCutPanelShowChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutMaskReuseOptimize
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutMonitorSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS127S0110000_14
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

class LiveMultiGuestLayoutRender(
    val layoutRoot: ViewGroup,
    val frameRoot: ViewGroup,
    val channel: DataChannel,
    sessionProvider: LinkSessionProvider
) : LifecycleOwner {
    val contextProvider: LinkContext = sessionProvider
    val lifecycleRegistry = LifecycleRegistry(this)
    val anchorView: LazyValue<View> = LazyFactory2.createLazy(AwS540S0100000_13(this, 774))
    val disposeBag = DisposableBag()
    val publicScreenHelper: LazyValue<MultiGuestPublicScreenHelper> = LazyFactory2.createLazy(AwS540S0100000_13(this, 781))
    val paddingHelper: LazyValue<MultiGuestPaddingHelper> = LazyFactory2.createLazy(AwS540S0100000_13(this, 780))
    val shareBgHelper: LazyValue<MultiGuestShareBgHelper> = LazyFactory2.createLazy(AwS540S0100000_13(this, 782))
    val giftTrayController: LazyValue<GiftTrayLifecycleController> = LazyFactory2.createLazy(AwS540S0100000_13(this, 777))
    val shareRevenueOwner: LazyValue<ShareRevenueLifecycleOwner> = LazyFactory2.createLazy(AwS540S0100000_13(this, 778))
    val linkStatusComponent: LazyValue<LinkStatusComponent> = LazyFactory2.createLazy(AwS540S0100000_13(this, 779))
    val channelComponent: LazyValue<ChannelComponent> = LazyFactory2.createLazy(AwS540S0100000_13(this, 776))
    var recycleMaskEnabled = true
    val linkListener = EmptyLinkListener3(this)
    val maskMonitor: LayoutRenderMetrics? =
        if (MultiGuestLayoutMonitorSetting.enable()) LayoutRenderMetrics() else null
    val sessionCallback = AnchorLayoutDelegate(this)
    val maskManager: MultiGuestInfoCenter = MultiGuestInfoCenter(contextProvider, channel, true)
    val dataChannelBinder: NoticeBoardLifecycleOwner = NoticeBoardLifecycleOwner(channel)
    val switchLayoutHolder: LazyValue<MaskLifecycleOwner> =
        LazyFactory2.createLazy(AwS540S0100000_13(this, 775))
    val layoutChangeListener: ParentLayoutListenerA = ParentLayoutListenerA(WeakReference(frameRoot))

    var guideHelper: AgreeApplyGuideHelper? = null
    var sessionInfo: AnchorLayoutRTCView? = null

    companion object {
        val attachedSubject: BehaviorSubject2<Boolean> = BehaviorSubject2<Boolean>().also {
            it.onNext(false)
        }

        fun buildMaskPair(
            spotEntry: GuestSpotEntry
        ): Pair<String, Map<LayoutSlot, List<ElementType3>>>? {
            val posIdentity = spotEntry.posIdentity ?: return null
            val isNewStyle = spotEntry.multiGuestExtra?.socialGameUser?.isMainContent ?: false
            return when (posIdentity.type) {
                0 -> LayoutBizConfigController
                    .buildLayoutElements(spotEntry.identity, LayoutBizViewType.NO_GUEST, posIdentity, false)
                1 -> {
                    if (spotEntry.anchor) {
                        LayoutBizConfigController
                            .buildLayoutElements(spotEntry.identity, LayoutBizViewType.ANCHOR, posIdentity, false)
                    } else {
                        LayoutBizConfigController
                            .buildLayoutElements(spotEntry.identity, LayoutBizViewType.GUEST, posIdentity, false)
                    }
                }
                2 -> LayoutBizConfigController
                    .buildLayoutElements(spotEntry.identity, LayoutBizViewType.CONTENT, posIdentity, isNewStyle)
                else -> null
            }
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun attach() {
        logInfo("MultiGuestLayoutRender", "attach")
        val audioLinkSceneStateChangeListener =
            channel.get(AudioLinkSceneStateChangeListener::class.java)
        audioLinkSceneStateChangeListener?.onNetworkChanged()

        attachedSubject.onNext(true)
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        AnchorModeHolder.enabled = true

        logDebug("MultiGuestLayoutRender", "installAbility")

        val findFragment: Fragment? = ViewTagHelper.findFragment(anchorView.value)
        if (findFragment != null) {
            val kClass = ReflectionFactoryHolder.createKClass(LinkStatusViewModel::class.java)
            val viewModelProducer = AwS540S0100000_13(kClass, 549)
            val argumentFactory = AFwS238S0000000_13.`get$arr$`(108)
            val viewModel = AssemViewModelFactory2.createSynchronized(
                viewModelProducer,
                ViewModelFactory4(),
                ViewModelScopeFactory.createLifecycleScopeUncached(findFragment),
                ViewModelScopeFactory.createStoreScopeUncached(findFragment),
                StoreFactory(),
                AwS127S0110000_14(findFragment, 5),
                AwS127S0110000_14(findFragment, 3),
                FactoryProvider(findFragment, false),
                argumentFactory,
                kClass
            ) as LinkStatusViewModel
            val forView = ScopeLinker.findAbilityHost(anchorView.value)
            LinkAbilityRegistry.register(forView, true)
            viewModel.bindAbilityHost(forView)
            val value = linkStatusComponent.value
            (value as LinkStatusComponent).bindViewModel(viewModel)
        }

        channel.put(
            MultiGuestLayoutRender.RoleChannel::class.java,
            Collections.singletonList(MultiGuestRole.ANCHOR)
        )
        val linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
        if (linkRoomController != null) {
            linkRoomController.updateLinkState(linkListener)
        }
        channel.observeEvent(this, ShortCutPanelShowChannel::class.java, AFwS238S0000000_13.`get$arr$`(195))

        val multiGuestV3Service = LiveInteractServices.getMultiGuestV3Service()
        val linkMicId = MultiGuestUtils.getLinkMicId(multiGuestV3Service)
        sessionInfo = AnchorLayoutRTCView(channel, 4, linkMicId)

        logInfo(
            "MultiGuestLayoutRender",
            "attach, init layout, isUnionSessionEnable=${UnionSessionHelper.isUnionSessionEnable()}"
        )

        if (UnionSessionHelper.isUnionSessionEnable()) {
            val controller = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
            val sessionState = controller?.getLinkRoomState()
            (sessionState as? DarkThemeConfig)?.attachInner(LayoutArchType.INNER, sessionCallback)
        } else {
            val controller = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
            val sessionState = controller?.getLinkRoomState()
            (sessionState as? DarkThemeConfig)?.attachLayout(
                frameRoot, null,
                sessionInfo, null, sessionCallback,
                CohostUtils2.getPreloadRect(channel)
            )
        }

        val value2 = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.getLinkRoomState()
        if (value2 !is DarkThemeConfig) {
            logError(
                "MultiGuestLayoutRender",
                "setUpRustLayoutLayer in attach, but session is null"
            )
            val audioLinkSceneStateChangeListener =
                channel.get(AudioLinkSceneStateChangeListener::class.java)
            audioLinkSceneStateChangeListener?.onStart()
        }

        val roomInfo = MultiGuestUtils.getRoomInfo(LiveInteractServices.getMultiGuestV3Service())
        roomInfo?.updateVideoState(
            "MultiGuestLiveRoomLayoutAnchorRender#attach",
            RoundedCornerHelper.getCornerRadius()
        )

        val value3 = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.getLinkRoomState()

        if (value3 is DarkThemeConfig) {
            value3.setRenderMetrics(maskMonitor)
            val containerInfo = value3.getContainerInfo()
            if (containerInfo != null) {
                maskManager.updateLinkMicLayoutRender(containerInfo)
            }
            val latestContainerInfo = value3.getContainerInfo()
            val spotList = latestContainerInfo?.fullInfo?.spotList
            spotList?.let { list ->
                for (item in list) {
                    addMaskIfNeeded(item)
                }
            }
        }
        maskManager.onStart()
        channel.observe(
            this,
            MultiGuestV3AnchorContainerIsVisibleChannel::class.java,
            AwS575S0100000_13(this, 866)
        )
        val viewTreeObserver = frameRoot.getViewTreeObserver()
        ViewUtils5.registerLayoutListener(viewTreeObserver, layoutChangeListener)
        (publicScreenHelper.value as MultiGuestPublicScreenHelper).subscribe()
        (paddingHelper.value as MultiGuestPaddingHelper).attach()
        val value4 = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.getLinkRoomState()
        shareBgHelper.value.bindLayout(value4 as? DarkThemeConfig)
        (giftTrayController.value as GiftTrayLifecycleController).registerEvents()
        (shareRevenueOwner.value as ShareRevenueLifecycleOwner).bindShareRevenue()
        (channelComponent.value as ChannelComponent).start()
        val switchLayoutOwner = switchLayoutHolder.value as MaskLifecycleOwner
        switchLayoutOwner.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED)
        val chaChannel = switchLayoutOwner.channel
        val switchLayoutEvent = MultiGuestLayoutRender.SwitchLayoutEvent::class.java
        chaChannel.observeEvent(
            switchLayoutOwner,
            switchLayoutEvent,
            AFwS238S0000000_13.`get$arr$`(131)
        )
        dataChannelBinder.start()
        if (ComponentSwitch.isEnabled()) {
            guideHelper = AgreeApplyGuideHelper(channel, null)
        }
        
        val audioLinkSceneStateChangeListener3 =
            channel.get(AudioLinkSceneStateChangeListener::class.java)
        audioLinkSceneStateChangeListener3?.onBlocked()
    }

    fun notifyTimeline(timeline: Int, updateTime: Int) {
        if (timeline == 1) {
            val audioLinkSceneStateChangeListener3 =
                channel.get(AudioLinkSceneStateChangeListener::class.java)
            audioLinkSceneStateChangeListener3?.onInviteSent()
        }
        if (timeline == updateTime) {
            val audioLinkSceneStateChangeListener3 =
                channel.get(AudioLinkSceneStateChangeListener::class.java)
            audioLinkSceneStateChangeListener3?.onTimeUpdated(System.currentTimeMillis())
        }
    }

    fun addMaskIfNeeded(spotEntry: GuestSpotEntry) {
        val posIdentity = spotEntry.posIdentity ?: return
        if (posIdentity.type == 1) {
            val value = posIdentity.value
            if (value != null) {
                maskManager.updateGuestState(value, true, spotEntry.anchor)
            }
        }
        // The first existing mask is kept for reuse only while recycling is off; otherwise it is detached.
        var guestPanelView: GuestPanelView? = null
        for (child in ChildViewSequence(spotEntry)) {
            if (child !is GuestPanelView) {
                continue
            }
            if (!recycleMaskEnabled) {
                guestPanelView = child
            } else {
                removeFromParent(child)
            }
            break
        }
        if (guestPanelView != null && MultiGuestLayoutMaskReuseOptimize.enable()) {
            logWarn(
                "MultiGuestLayoutRender",
                "addMaskIfNeeded update mask window." + "identity=" + spotEntry.identity
            )
            buildMaskPair(spotEntry)?.let {
                guestPanelView.updateElements(spotEntry, it)
            }
            removeFromParent(guestPanelView)
            spotEntry.addView(guestPanelView)
            return
        }
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(spotEntry, null)
        spotEntry.removeAllViews()
        logWarn(
            "MultiGuestLayoutRender",
            "addMaskIfNeeded new mask window." + "identity=" + spotEntry.identity
        )
        // 没有从可复用的列表里找到 mask，就新创建一个
        buildMaskPair(spotEntry)?.let {
            val guestPanelPanel = GuestPanelView(
                frameRoot.context, channel,
                WeakReference(maskManager), spotEntry, frameRoot as FrameLayout, it
            )
            spotEntry.addView(guestPanelPanel)
        }
    }
}
