package app.ui

import Y.ARunnableS102S0100000_17
import Y.ARunnableS88S0100000_3
import Y.ATListenerS426S0100000_3
import Y.AfS170S0100000_17

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.bytedance.android.live.broadcast.api.PreviewBoardPlaceHolderVisibility
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.broadcast.LiveGoalFeatureEnableChannel
import com.bytedance.android.livesdk.broadcast.LivePreviewWidgetsLoaded
import com.bytedance.android.livesdk.broadcast.PreviewHideLiveModeChannel
import com.bytedance.android.livesdk.broadcast.PreviewMoreClickEvent
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.broadcast.ShowExposureGuideAnimEvent
import com.bytedance.android.livesdk.broadcast.StartLiveSuccessChannel
import com.bytedance.android.livesdk.broadcast.preview.PreviewECommerceGrowthTaskWidget
import com.bytedance.android.livesdk.broadcast.preview.PreviewLiveGrowthCenterWidget
import com.bytedance.android.livesdk.broadcast.preview.PreviewLiveJourneyBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalPreviewButtonWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalPreviewWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewApplyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewBeautyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewBillboardOverlayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCampaignWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCloseWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCommercialWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCustomPollWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewDecouplingWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewDescriptionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewECIndependentWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFansClubWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFilterStyleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewIncentiveCampaignWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveDetailWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveGrowthMVPWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewMoreWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewMultiCoHostOffliveBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewNotLOPNewCreatorWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewProbationBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewPromoteWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewReverseCameraWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewStickerHintWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewStickerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSubscriptionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewTitleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewViewerWishesWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.PreviewLOPAgeAssuranceNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.PreviewLevelUpNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livegoal.PreviewLiveGoalEffectWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livepro.PreviewLiveProNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewCommonNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PlaybookBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewInteractWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewPlaybookWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.PreviewReplayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.share.PreviewShareWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.LiveTryModeUseTTLHSplitSetting
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget
import com.bytedance.android.livesdk.comp.api.decoration.ILiveEventStickerService
import com.bytedance.android.livesdk.dataChannel.AccessRecallVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BillboardOverlayVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BlockVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.ECommerceGrowthTaskChannel
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.IncentiveCampaignBannerChannel
import com.bytedance.android.livesdk.dataChannel.LOPAgeAssuranceNotifyBannerChannel
import com.bytedance.android.livesdk.dataChannel.LeaveVideoModeVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LevelupNotifyBannerChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterGrowthBannerChannel
import com.bytedance.android.livesdk.dataChannel.LiveEventStickerDraggingChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.LiveGrowthMVPBannerChannel
import com.bytedance.android.livesdk.dataChannel.LiveJourney2BannerChannel
import com.bytedance.android.livesdk.dataChannel.LiveProNotifyBannerChannel
import com.bytedance.android.livesdk.dataChannel.LiveSimplifiedVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.MultiCoHostOffliveBannerVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.NewAnchorIncentiveChannel
import com.bytedance.android.livesdk.dataChannel.PlaybookBannerOthersCanShowChannel
import com.bytedance.android.livesdk.dataChannel.PreviewBulletinEditVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PreviewViolationVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.ProbationBannerChannel
import com.bytedance.android.livesdk.dataChannel.ReplayEnableChannel
import com.bytedance.android.livesdk.dataChannel.ReplayInfluenceBannerChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.StickerDialogShowChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorHashTagHideSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewComponentsSimplifyTypeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewProbationSettings
import com.bytedance.android.livesdk.livesetting.broadcast.SupportBillboardOverlaySetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectFaceDetectAllowlistSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGoalAnchorAccessControlSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveGoal2GreenScreenSetting
import com.bytedance.android.livesdk.livesetting.performance.LivePreviewMemLeakOpt
import com.bytedance.android.livesdk.livesetting.watchlive.HideEffectEntrySetting
import com.bytedance.android.livesdk.rank.api.BoardsPermissionChannel
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AFwS226S0000000_6
import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS565S0100000_3
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS588S0100000_26
import kotlin.jvm.internal.AwS622S0100000_26
import kotlin.text.u

class LivePreviewContainer(fragment: Fragment) : LiveBaseView(fragment.requireContext(),
    R.layout.hg4
), GiftEventListener2 {

    var allBannerContainerFromXml: ConstraintLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ann)
            }
            return field
        }

    var flowLayoutFromXml: TagFlowLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.hz5)
            }
            return field
        }

    var startLiveContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vbo)
            }
            return field
        }

    var hashtagContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.j24)
            }
            return field
        }

    var firstLineAreaFromXml: ConstraintLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.hkh)
            }
            return field
        }

    var streamGoalFirstLineContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vov)
            }
            return field
        }

    var liveGoalBtnWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.mev)
            }
            return field
        }

    var closeWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.dqs)
            }
            return field
        }

    var fullTitleWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.i_7)
            }
            return field
        }

    var coverTitleContainerFromXml: ConstraintLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.eua)
            }
            return field
        }

    var coverWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.euk)
            }
            return field
        }

    var titleWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.xdj)
            }
            return field
        }

    var descriptionWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.fde)
            }
            return field
        }

    var decouplingCenterBannerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.f6q)
            }
            return field
        }

    var notifyContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ovb)
            }
            return field
        }

    var coHostOffliveBannerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.o23)
            }
            return field
        }

    var probationBannerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.r86)
            }
            return field
        }

    var newAnchorIncentiveContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ok_)
            }
            return field
        }

    var anchorLopAgeNotifyContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.as1)
            }
            return field
        }

    var anchorIncentiveCampaignContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ar7)
            }
            return field
        }

    var anchorLevelUpNotifyContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.arx)
            }
            return field
        }

    var liveProNotifyContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.mk4)
            }
            return field
        }

    var liveJourney2BannerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.mh1)
            }
            return field
        }

    var ecommerceGrowthTaskContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g5s)
            }
            return field
        }

    var liveGrowthMvpContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.mf5)
            }
            return field
        }

    var growthCenterBannerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.itf)
            }
            return field
        }

    var replayContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.shb)
            }
            return field
        }

    var bannerContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bht)
            }
            return field
        }

    var liveEventStickerContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.mdx)
            }
            return field
        }

    var reverseCameraWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.sr6)
            }
            return field
        }

    var settingWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.u95)
            }
            return field
        }

    var moreWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.o1d)
            }
            return field
        }

    var liveBoardsWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.map)
            }
            return field
        }

    var shareWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.uf_)
            }
            return field
        }

    var liveEventsWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.me3)
            }
            return field
        }

    var beautyWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.blb)
            }
            return field
        }

    var stickerWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vlk)
            }
            return field
        }

    var stickerContainerFromXml: FrameLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vh1)
            }
            return field
        }

    var applyWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ay7)
            }
            return field
        }

    var subscribeWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vwn)
            }
            return field
        }

    var fansClubWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.h8r)
            }
            return field
        }

    var customWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.f2y)
            }
            return field
        }

    var interactWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.kgn)
            }
            return field
        }

    var playbookWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.q7l)
            }
            return field
        }

    var filterStyleContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.hik)
            }
            return field
        }

    var gestureMagicTipContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ifa)
            }
            return field
        }

    var businessWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.cul)
            }
            return field
        }

    var ecIndependentWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g2e)
            }
            return field
        }

    var promoteWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.rkv)
            }
            return field
        }

    var viewerWishesContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.viewer_wishes_widget_container)
            }
            return field
        }

    var liveGoalEffectContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.mey)
            }
            return field
        }

    var billboardOverlayContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bqa)
            }
            return field
        }

    var bulltinEditContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ctz)
            }
            return field
        }

    var campaignWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.czn)
            }
            return field
        }

    var liveBoardTipWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.man)
            }
            return field
        }

    var boardsDisplayViewWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bwe)
            }
            return field
        }

    var goLiveLoadingViewFromXml: PreviewLoadingView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.io5)
            }
            return field
        }

    var playbookDetailContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.q4w)
            }
            return field
        }

    var ecBillboardPreviewContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g28)
            }
            return field
        }

    var isPreviewReady = false
    var lastUpdateTime = 0L
    var previewFlag = false
    var previewWidth = 0
    var previewHeight = 0
    var previewPanel: PreviewPanel? = null
    var liveGoalDisposable: Disposable8? = null
    var lastSyncTime = 0L
    var topOffset = 0f
    var secondaryOffset = 0f
    var liveFlag = false
    var job: PreviewJob? = null

    var defaultFilterName: String? = null
    var initialized = false
    var servicePlusContainer: WidgetContainer? = null
    var magicGestureHelper: MagicGestureHelper? = null
    var effectPanelHolder: EffectPanelHolder? = null
    var previewActionRouter: TouchHandlerDispatcher? = null
    var billboardHelper: CameraGestureDetector? = null
    var liveBackgroundController: FilterPresenter? = null
    var darkBackgroundView: View? = null
    var lightBackgroundView: View? = null
    var liveLoadingOverlay: StartLiveView? = null

    val hostFragment: Fragment = fragment
    val dataChannel: DataChannel? = DataChannelFragmentFinder.getDataChannel(fragment)
    val liveParamsListenerLazy = LazyValues.create(AwS530S0100000_3(this, 16))
    val gestureDetector = EffectGestureDetector(context, dataChannel, 1)
    val liveEffectManager = EffectMessageHandler.getEffectModelHolder()
    var lastFilterPos = -100
    val bottomTabContainer: ViewGroup? = findViewById(R.id.anx)
    val delayedTask = ARunnableS102S0100000_17(this, 27)
    val composerListener = PreviewComposerListener(this)
    val stateDispatcher: AwS565S0100000_3

    private val liveParamsListener: ICompositeCreationParamsListener?
        get() = liveParamsListenerLazy.getValue() as ICompositeCreationParamsListener?

    init {
        val screenWidth = (if (DisplayUtils.isRtl()) -DisplayUtils.getScreenWidth()
        else DisplayUtils.getScreenWidth()).toFloat()
        val stateListener = PreviewStateListener(this)
        defaultFilterName = Gender2.DEFAULT.value
        val genderListener = PreviewGenderListener(this)
        setInvisible(allBannerContainerFromXml)
        allBannerContainerFromXml!!.addOnLayoutChangeListener(BannerLayoutChangeListener(this))
        initialized = true
        // The full preview setup is skipped when the live is being restarted.
        if (isNotTrue(DataChannelGlobal.get(RestartLiveChannel::class.java))) {
            liveParamsListener?.setStateListener(stateListener)
            liveParamsListener?.setGenderListener(genderListener)

            val effectManager = EffectMessageHandler.getInstance()
            LiveLogger.log("EffectMonitor#PreviewInit", effectManager.toString())
            val liveConfig = LiveConfigBuilder().apply {
                panelKey = EffectConstants.broadcastPanelKey
                scene = "broadcast"
                composerHandler = LiveServices.previewService().getComposerHandler(
                    CameraServiceHelper.resolveCameraControl(dataChannel)
                )
            }
            effectManager.bindComposer(ComposerHost(liveConfig))
            effectManager.addComposerListener(composerListener)
            EffectMessageHandler.init()
            if (dataChannel != null) {
                LiveEffectRestoreImpl.attach(dataChannel, fragment, true)
            }
            if (LiveGoal2GreenScreenSetting.enable) {
                ServiceManager.getService(IEffectService::class.java).getLiveGoalEffectHelper()
                LiveGoalEffectHelperImpl.dataChannel = dataChannel
                LiveGoalEffectHelperImpl.enabled = true
                var isOwner = false
                if (dataChannel != null) {
                    val room = dataChannel.get(RoomChannel::class.java) as Room?
                    if (room != null && room.ownerUserId == UserService.getInstance().user().currentUserId) {
                        isOwner = true
                    }
                }
                LiveGoalEffectHelperImpl.setLiveGoalFlag(AFwS221S0000000_3.`get$arr$`(145), isOwner)
                LiveServices.previewService().getLiveEffectDataProvider()
                EffectDownloader.prefetch(dataChannel)
            }
            servicePlusContainer = findViewById(R.id.u7b)
            setOnTouchListener(ATListenerS426S0100000_3(this, 2))

            magicGestureHelper =
                ServiceManager.getService(IEffectService::class.java).createMagicGestureEffectAnchorHelper(
                    dataChannel,
                    this,
                    null
                )

            effectPanelHolder = EffectPanelHolder()
            if (dataChannel != null) {
                dataChannel.observe(
                    fragment, RoomCreateInfoChannel::class.java,
                    AwS385S0200000_26(dataChannel, effectPanelHolder, 138)
                )
            }
            LiveSpeedTestAdapter.controller = SpeedTestAdapter(fragment)
            JsEventBus.register("live_goal_update_event", this)
            if (dataChannel != null && fragment is BaseFragment) {
                previewActionRouter = TouchHandlerDispatcher(dataChannel)
                billboardHelper = CameraGestureDetector(context, dataChannel, 3, fragment)
                liveBackgroundController = FilterPresenter(context, dataChannel, screenWidth, fragment)
                previewActionRouter?.add(gestureDetector)
                previewActionRouter?.add(billboardHelper)
                previewActionRouter?.add(liveBackgroundController)
            }
            val darkDetectFlag = DarkDetectFlag.FeatureToggles
            if (isFalse(darkDetectFlag.getValue())) {
                startDarkDetect(true)
                darkDetectFlag.setValue(true)
            }
            darkBackgroundView = findViewById(R.id.w3q)
            lightBackgroundView = findViewById(R.id.w3k)
            val goLiveLoadingView = goLiveLoadingViewFromXml
            if (goLiveLoadingView != null) {
                goLiveLoadingView.setLifecycleOwner(fragment)
                goLiveLoadingView.setDataChannel(dataChannel)
            }
            val loadingOverlay = StartLiveView(context)
            liveLoadingOverlay = loadingOverlay
            loadingOverlay.setDataChannel(dataChannel)
            addView(loadingOverlay, FrameLayout.LayoutParams(-1, -1))
            billboardHelper?.exposureBar = FirstLineExposureAdapter(this)
            if (dataChannel != null) {
                dataChannel.observe(fragment, PreviewHideLiveModeChannel::class.java, AwS565S0100000_3(this, 36))
                dataChannel.observeEvent(fragment, BillboardOverlayVisibilityChannel::class.java, AwS588S0100000_26(this, 42))
                dataChannel.observeEvent(fragment, PreviewBoardPlaceHolderVisibility::class.java, AwS588S0100000_26(this, 43))
                dataChannel.observeEvent(fragment, LiveEventStickerDraggingChannel::class.java, AwS588S0100000_26(this, 44))
                dataChannel.observe(fragment, BlockVisibilityChannel::class.java, AwS579S0100000_17(this, 51))
                dataChannel.observeEvent(fragment, LiveGoalFeatureEnableChannel::class.java, AwS588S0100000_26(this, 45))
                dataChannel.observe(fragment, BoardsPermissionChannel::class.java, AwS565S0100000_3(this, 35))
                dataChannel.observeEvent(fragment, ShowExposureGuideAnimEvent::class.java, AwS579S0100000_17(this, 50))
                val prePanelId = dataChannel.get(EmptyStringKeyG::class.java) as String?
                if (!prePanelId.isNullOrEmpty()) {
                    LiveServices.previewService().getLiveGoalEffectHelper()
                    LiveGoalEffectHelperImpl.prepareGoalEffect()
                    CoroutineLauncher.launch(
                        CoroutineScopes.create(AppDispatchers.background), null, null,
                        PrepareGoalEffectTask(prePanelId, this, null), 3
                    )
                }
            }
            ObsStartupHelper.start()
            if (dataChannel != null) {
                CompositeChannelListener.attach(fragment, dataChannel)
            }
            if (!LiveTryModeUseTTLHSplitSetting.enable()) {
                LiveNavigator2.initialize(fragment)
            }
            LiveLogger.log("KDeeplink", "enterFrom: " + ClickReportSession.enterFrom)
            if (ClickReportSession.enterFrom == "h5_karaoke") {
                runOnMainDelayed(1000L, AwS530S0100000_3(this, 15))
            }
        }
        stateDispatcher = AwS565S0100000_3(this, 37)
    }

    override fun onPreviewLoaded() {
        dataChannel?.get(ModelSetting::class.java)?.apply {
            duration = System.currentTimeMillis() - startTime
        }
        dataChannel?.post(LivePreviewWidgetsLoaded::class.java)
    }

    override fun loadWidgets() {
        if (ServiceManager.getService(IHostAppContext::class.java).isLocalTest()) {
            WidgetLoader.localTestCallback = AwS622S0100000_26(this, 3)
        }
        // A restarted live only needs the start-live widget.
        if (DataChannelGlobal.get(RestartLiveChannel::class.java) == true) {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewStartLiveWidget::class.java),
                startLiveContainerFromXml, arrayOf<KClassRef2<*>>(), true
            )
            return
        }
        PreviewLogUtils.preLoadStartTime.record(System.currentTimeMillis())
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewCloseWidget::class.java), closeWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java)
            ), true
        )
        if (dataChannel != null && dataChannel.get(LiveGoalFeatureEnableChannel::class.java) == true) {
            bindLiveGoalWidgets()
        }
        val liveSimplifyConfig = LivePreviewComponentsSimplifyTypeSetting
        if (liveSimplifyConfig.inExperiment()) {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewLiveDetailWidget::class.java), fullTitleWidgetContainerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(LiveSimplifiedVisibilityChannel::class.java)
                ), true
            )
            if (!liveSimplifyConfig.showFullLiveGoalBtn()) coverTitleContainerFromXml!!.setBackgroundResource(R.color.a10)
            else coverTitleContainerFromXml!!.setBackgroundResource(R.drawable.dn8)
            setGone(coverWidgetContainerFromXml)
        } else {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewCoverWidget::class.java), coverWidgetContainerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(LiveSimplifiedVisibilityChannel::class.java)
                ), true
            )
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewTitleWidget::class.java), titleWidgetContainerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(LiveSimplifiedVisibilityChannel::class.java)
                ), true
            )
            if (LiveAnchorHashTagHideSetting.enable()) {
                setGone(hashtagContainerFromXml)
            } else {
                val previewWidgetClass = LiveServices.roomService().getPreviewWidget()
                if (previewWidgetClass is KClassRef2<*>) {
                    WidgetLoader.loadWidget(
                        previewWidgetClass,
                        hashtagContainerFromXml,
                        arrayOf(
                            KClassRefs.of(StickerDialogShowChannel::class.java),
                            KClassRefs.of(EffectDialogShowChannel::class.java),
                            KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                            KClassRefs.of(BlockVisibilityChannel::class.java),
                            KClassRefs.of(AccessRecallVisibilityChannel::class.java)
                        ),
                        true
                    )
                }
            }
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewDescriptionWidget::class.java), descriptionWidgetContainerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(LiveSimplifiedVisibilityChannel::class.java)
                ), true
            )
        }

        val decouplingWidget = WidgetLoader.loadWidget(
            KClassRefs.of(PreviewDecouplingWidget::class.java), decouplingCenterBannerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(LiveSimplifiedVisibilityChannel::class.java)
            ),
            true
        )
        (decouplingWidget as PreviewDecouplingWidget).setEntranceView(flowLayoutFromXml)

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewCommonNotifyWidget::class.java), notifyContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewMultiCoHostOffliveBannerWidget::class.java), coHostOffliveBannerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java)
            ), true
        )

        if (LivePreviewProbationSettings.enable()) {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewProbationBannerWidget::class.java), probationBannerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(BlockVisibilityChannel::class.java),
                    KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                    KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                    KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java)
                ), true
            )
        }
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewNotLOPNewCreatorWidget::class.java), newAnchorIncentiveContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java)
            ), true
        )
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewLOPAgeAssuranceNotifyWidget::class.java), anchorLopAgeNotifyContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java),
                KClassRefs.of(NewAnchorIncentiveChannel::class.java)
            ), true
        )
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewIncentiveCampaignWidget::class.java), anchorIncentiveCampaignContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java),
                KClassRefs.of(NewAnchorIncentiveChannel::class.java)
            ), true
        )
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewLevelUpNotifyWidget::class.java), anchorLevelUpNotifyContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                KClassRefs.of(IncentiveCampaignBannerChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java),
                KClassRefs.of(NewAnchorIncentiveChannel::class.java)
            ), true
        )
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewLiveProNotifyWidget::class.java), liveProNotifyContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                KClassRefs.of(IncentiveCampaignBannerChannel::class.java),
                KClassRefs.of(LevelupNotifyBannerChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java),
                KClassRefs.of(NewAnchorIncentiveChannel::class.java)
            ), true
        )
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewLiveJourneyBannerWidget::class.java), liveJourney2BannerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                KClassRefs.of(IncentiveCampaignBannerChannel::class.java),
                KClassRefs.of(LevelupNotifyBannerChannel::class.java),
                KClassRefs.of(LiveProNotifyBannerChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java),
                KClassRefs.of(NewAnchorIncentiveChannel::class.java)
            ), true
        )
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewECommerceGrowthTaskWidget::class.java), ecommerceGrowthTaskContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                KClassRefs.of(IncentiveCampaignBannerChannel::class.java),
                KClassRefs.of(LevelupNotifyBannerChannel::class.java),
                KClassRefs.of(LiveProNotifyBannerChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java),
                KClassRefs.of(NewAnchorIncentiveChannel::class.java),
                KClassRefs.of(LiveJourney2BannerChannel::class.java)
            ), true
        )
        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewLiveGrowthMVPWidget::class.java), liveGrowthMvpContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                KClassRefs.of(IncentiveCampaignBannerChannel::class.java),
                KClassRefs.of(LevelupNotifyBannerChannel::class.java),
                KClassRefs.of(LiveProNotifyBannerChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java),
                KClassRefs.of(NewAnchorIncentiveChannel::class.java),
                KClassRefs.of(LiveJourney2BannerChannel::class.java),
                KClassRefs.of(ECommerceGrowthTaskChannel::class.java)
            ), true
        )
        if ((GrowthCenterSetting.showCount.getValue() as Number).toInt() < 3) {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewLiveGrowthCenterWidget::class.java), growthCenterBannerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(BlockVisibilityChannel::class.java),
                    KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                    KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                    KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                    KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                    KClassRefs.of(IncentiveCampaignBannerChannel::class.java),
                    KClassRefs.of(LevelupNotifyBannerChannel::class.java),
                    KClassRefs.of(LiveProNotifyBannerChannel::class.java),
                    KClassRefs.of(LiveGrowthMVPBannerChannel::class.java),
                    KClassRefs.of(ProbationBannerChannel::class.java),
                    KClassRefs.of(NewAnchorIncentiveChannel::class.java),
                    KClassRefs.of(LiveJourney2BannerChannel::class.java),
                    KClassRefs.of(ECommerceGrowthTaskChannel::class.java)
                ), true
            )
        }

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewReplayWidget::class.java), replayContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                KClassRefs.of(IncentiveCampaignBannerChannel::class.java),
                KClassRefs.of(LevelupNotifyBannerChannel::class.java),
                KClassRefs.of(LiveProNotifyBannerChannel::class.java),
                KClassRefs.of(LiveGrowthMVPBannerChannel::class.java),
                KClassRefs.of(LiveCenterGrowthBannerChannel::class.java),
                KClassRefs.of(LiveJourney2BannerChannel::class.java),
                KClassRefs.of(ECommerceGrowthTaskChannel::class.java),
                KClassRefs.of(ReplayEnableChannel::class.java),
                KClassRefs.of(ProbationBannerChannel::class.java),
                KClassRefs.of(NewAnchorIncentiveChannel::class.java),
                KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java)
            ), true
        )

        if (!PreviewScreenUtils.isSmallScreen(context)) {
            val previewWidget = LiveServices.promotionService().getPreviewBannerWidget()
            if (previewWidget is KClassRef2<*>) {
                WidgetLoader.loadWidget(
                    previewWidget, bannerContainerFromXml,
                    arrayOf(
                        KClassRefs.of(StickerDialogShowChannel::class.java),
                        KClassRefs.of(EffectDialogShowChannel::class.java),
                        KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                        KClassRefs.of(BlockVisibilityChannel::class.java),
                        KClassRefs.of(PreviewViolationVisibilityChannel::class.java),
                        KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java),
                        KClassRefs.of(MultiCoHostOffliveBannerVisibilityChannel::class.java),
                        KClassRefs.of(LOPAgeAssuranceNotifyBannerChannel::class.java),
                        KClassRefs.of(IncentiveCampaignBannerChannel::class.java),
                        KClassRefs.of(LevelupNotifyBannerChannel::class.java),
                        KClassRefs.of(LiveProNotifyBannerChannel::class.java),
                        KClassRefs.of(LiveGrowthMVPBannerChannel::class.java),
                        KClassRefs.of(LiveJourney2BannerChannel::class.java),
                        KClassRefs.of(ECommerceGrowthTaskChannel::class.java),
                        KClassRefs.of(LiveCenterGrowthBannerChannel::class.java),
                        KClassRefs.of(ReplayInfluenceBannerChannel::class.java),
                        KClassRefs.of(ProbationBannerChannel::class.java),
                        KClassRefs.of(NewAnchorIncentiveChannel::class.java),
                        KClassRefs.of(PlaybookBannerOthersCanShowChannel::class.java)
                    ), true
                )
            }
        }

        val liveEventStickerWidget =
            (LiveServices.liveEventStickerService.getValue() as ILiveEventStickerService).getPreviewWidgetClass()
        if (liveEventStickerWidget is KClassRef2<*>) {
            WidgetLoader.loadWidget(
                liveEventStickerWidget, liveEventStickerContainerFromXml, arrayOf<KClassRef2<*>>(), true
            )
        }

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewReverseCameraWidget::class.java), reverseCameraWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewSettingWidget::class.java), settingWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewMoreWidget::class.java), moreWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(LiveBoardsWidget::class.java), liveBoardsWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewShareWidget::class.java), shareWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            ), true
        )

        if (HideEffectEntrySetting.shouldHide()) {
            val shareWidgetKey = KClassRefs.of(PreviewShareWidget::class.java)
            val moreLessKey = KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            PreviewWidgetVisibilityManager.visibilityMap[shareWidgetKey]?.remove(moreLessKey)
            PreviewWidgetVisibilityManager.disableChannel(shareWidgetKey)
        }

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewLiveCenterWidget::class.java), liveEventsWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewStartLiveWidget::class.java), startLiveContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewBeautyWidget::class.java), beautyWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewStickerWidget::class.java), stickerWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java)
            ), true
        )
        (WidgetLoader.getCachedWidget(KClassRefs.of(PreviewStickerWidget::class.java)) as PreviewStickerWidget?)?.apply {
            stickerContainer = this@LivePreviewContainer.stickerContainerFromXml
        }
        (WidgetLoader.getCachedWidget(KClassRefs.of(PreviewStickerWidget::class.java)) as PreviewStickerWidget?)?.apply {
            parentContainer = this@LivePreviewContainer
        }

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewApplyWidget::class.java), applyWidgetContainerFromXml,
            arrayOf<KClassRef2<*>>(), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewSubscriptionWidget::class.java), subscribeWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewFansClubWidget::class.java), fansClubWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewServicePlusWidget::class.java), servicePlusContainer,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            ), true
        )

        val previewMode = PreviewFeatureStates.getState(dataChannel) == FeatureState.ON
        val isPlaybookInteract = ServiceManager.getService(IInteractService::class.java).isPlaybookInteract()
        if (previewMode || isPlaybookInteract) {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewInteractWidget::class.java), interactWidgetContainerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
                ), true
            )
            if (previewMode) {
                if (!isPlaybookInteract) {
                    WidgetLoader.loadWidget(
                        KClassRefs.of(PreviewCustomPollWidget::class.java), customWidgetContainerFromXml,
                        arrayOf(
                            KClassRefs.of(StickerDialogShowChannel::class.java),
                            KClassRefs.of(EffectDialogShowChannel::class.java),
                            KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                            KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
                        ), true
                    )
                    WidgetLoader.loadWidget(
                        KClassRefs.of(PreviewViewerWishesWidget::class.java), viewerWishesContainerFromXml,
                        arrayOf(
                            KClassRefs.of(StickerDialogShowChannel::class.java),
                            KClassRefs.of(EffectDialogShowChannel::class.java),
                            KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                            KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
                        ), true
                    )
                }
            } else {
                if (isPlaybookInteract) {
                    WidgetLoader.loadWidget(
                        KClassRefs.of(PreviewPlaybookWidget::class.java), playbookWidgetContainerFromXml,
                        arrayOf(
                            KClassRefs.of(StickerDialogShowChannel::class.java),
                            KClassRefs.of(EffectDialogShowChannel::class.java),
                            KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                            KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
                        ), true
                    )
                }
                WidgetLoader.loadWidget(
                    KClassRefs.of(PreviewViewerWishesWidget::class.java), viewerWishesContainerFromXml,
                    arrayOf(
                        KClassRefs.of(StickerDialogShowChannel::class.java),
                        KClassRefs.of(EffectDialogShowChannel::class.java),
                        KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                        KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
                    ), true
                )
            }
        } else {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewViewerWishesWidget::class.java), viewerWishesContainerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
                ), true
            )
        }

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewFilterStyleWidget::class.java), filterStyleContainerFromXml,
            arrayOf<KClassRef2<*>>(), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewStickerHintWidget::class.java), gestureMagicTipContainerFromXml,
            arrayOf<KClassRef2<*>>(), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewCommercialWidget::class.java), businessWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(AccessRecallVisibilityChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            ), true
        )
        (WidgetLoader.getCachedWidget(KClassRefs.of(PreviewCommercialWidget::class.java)) as PreviewCommercialWidget?)?.refresh()

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewECIndependentWidget::class.java), ecIndependentWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(AccessRecallVisibilityChannel::class.java),
                KClassRefs.of(BlockVisibilityChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
            ), true
        )

        if (PreviewFeatureStates.getStateBy(dataChannel, AFwS226S0000000_6.`get$arr$`(4), null) == FeatureState.ON) {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewPromoteWidget::class.java), promoteWidgetContainerFromXml,
                arrayOf(
                    KClassRefs.of(StickerDialogShowChannel::class.java),
                    KClassRefs.of(EffectDialogShowChannel::class.java),
                    KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                    KClassRefs.of(AccessRecallVisibilityChannel::class.java),
                    KClassRefs.of(BlockVisibilityChannel::class.java),
                    KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
                ), true
            )
        }

        if (LiveGoal2GreenScreenSetting.enable) {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewLiveGoalEffectWidget::class.java), liveGoalEffectContainerFromXml,
                arrayOf(KClassRefs.of(LiveGoalDialogShowChannel::class.java)), true
            )
        }

        if (SupportBillboardOverlaySetting.enable()) {
            WidgetLoader.loadWidget(
                KClassRefs.of(PreviewBillboardOverlayWidget::class.java), billboardOverlayContainerFromXml,
                arrayOf<KClassRef2<*>>(), true
            )
        }

        val bulletinEditWidget = LiveServices.ecommerceService().getPreviewConfig().getBulletinEditKey()
        if (bulletinEditWidget is KClassRef2<*>) {
            WidgetLoader.loadWidget(
                bulletinEditWidget, bulltinEditContainerFromXml,
                arrayOf(KClassRefs.of(PreviewBulletinEditVisibilityChannel::class.java)), true
            )
        }

        val boardTipWidget = LiveServices.ecommerceService().getPreviewConfig().getBoardTipKey()
        if (boardTipWidget is KClassRef2<*>) {
            WidgetLoader.loadWidget(
                boardTipWidget, liveBoardTipWidgetContainerFromXml, arrayOf<KClassRef2<*>>(), true
            )
        }

        val boardsDisplayWidget = LiveServices.ecommerceService().getPreviewConfig().getBoardsDisplayKey()
        if (boardsDisplayWidget is KClassRef2<*>) {
            WidgetLoader.loadWidget(
                boardsDisplayWidget, boardsDisplayViewWidgetContainerFromXml, arrayOf<KClassRef2<*>>(), true
            )
        }

        liveLoadingOverlay?.let { setInvisible(it.loadingView) }

        WidgetLoader.loadWidget(
            KClassRefs.of(PreviewCampaignWidget::class.java), campaignWidgetContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java),
                KClassRefs.of(LeaveVideoModeVisibilityChannel::class.java)
            ), true
        )

        WidgetLoader.loadWidget(
            KClassRefs.of(PlaybookBannerWidget::class.java), playbookDetailContainerFromXml,
            arrayOf(
                KClassRefs.of(StickerDialogShowChannel::class.java),
                KClassRefs.of(EffectDialogShowChannel::class.java),
                KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                KClassRefs.of(PreviewViolationVisibilityChannel::class.java)
            ), true
        )

        val ecBillboardWidget = try {
            KClassRefs.of(LiveServices.billboardService().getECBillboardSlotWidgetClass())
        } catch (e: Exception) {
            null
        }
        if (ecBillboardWidget != null) {
            WidgetLoader.loadWidget(
                ecBillboardWidget, ecBillboardPreviewContainerFromXml, arrayOf<KClassRef2<*>>(), true
            )
        }

        LiveScreenLayoutUtil.setRootViewParams(
            context,
            null,
            lightBackgroundView,
            darkBackgroundView,
            true,
            0.5625f
        )
        val areaJson =
            EffectAreaJsonBuilder.build(0, 0, previewWidth, previewHeight, true, context, true)
        EffectMessageHandler.getInstance().applyAreaJson(areaJson)

        dataChannel?.observeEvent(
            hostFragment,
            PreviewMoreClickEvent::class.java,
            AwS588S0100000_26(this, 46)
        )
    }

    fun bindLiveGoalWidgets() {
        val liveSimplifyConfig = LivePreviewComponentsSimplifyTypeSetting
        if (liveSimplifyConfig.inExperiment()) {
            if (LiveGoalAnchorAccessControlSetting.showPreviewWidget() && dataChannel?.get(LiveGoalFeatureEnableChannel::class.java) != false) {
                if (!liveSimplifyConfig.showFullLiveGoalBtn()) {
                    WidgetLoader.loadWidget(
                        KClassRefs.of(LiveGoalPreviewButtonWidget::class.java), liveGoalBtnWidgetContainerFromXml,
                        arrayOf(
                            KClassRefs.of(StickerDialogShowChannel::class.java),
                            KClassRefs.of(EffectDialogShowChannel::class.java),
                            KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                            KClassRefs.of(BlockVisibilityChannel::class.java),
                            KClassRefs.of(PreviewMoreLessVisibilityChannel::class.java)
                        ), true
                    )
                    setGone(firstLineAreaFromXml)
                    return
                }
                setGone(hashtagContainerFromXml)
                if (PreviewFeatureStates.getStateBy(dataChannel, AFwS226S0000000_6.`get$arr$`(8), null) != FeatureState.OFF) {
                    WidgetLoader.loadWidget(
                        KClassRefs.of(LiveGoalPreviewWidget::class.java), streamGoalFirstLineContainerFromXml,
                        arrayOf(
                            KClassRefs.of(StickerDialogShowChannel::class.java),
                            KClassRefs.of(EffectDialogShowChannel::class.java),
                            KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                            KClassRefs.of(BlockVisibilityChannel::class.java)
                        ), true
                    )
                    return
                }
                setTopMargin(0, firstLineAreaFromXml)
            }
        } else {
            if (LiveGoalAnchorAccessControlSetting.showPreviewWidget() && dataChannel?.get(LiveGoalFeatureEnableChannel::class.java) != false) {
                WidgetLoader.loadWidget(
                    KClassRefs.of(LiveGoalPreviewWidget::class.java), streamGoalFirstLineContainerFromXml,
                    arrayOf(
                        KClassRefs.of(StickerDialogShowChannel::class.java),
                        KClassRefs.of(EffectDialogShowChannel::class.java),
                        KClassRefs.of(LiveGoalDialogShowChannel::class.java),
                        KClassRefs.of(BlockVisibilityChannel::class.java)
                    ), true
                )
            }
        }
    }

    fun releaseResources() {
        effectPanelHolder?.let { (it.disposables.getValue() as DisposableGroup).clear() }
        EffectCache.hashCache.clear()
        EffectCache.getTaskQueue().clear()
        magicGestureHelper?.let { (it as MagicGestureEffect).release() }
        previewActionRouter?.remove(gestureDetector)
        previewActionRouter?.remove(liveBackgroundController)
        previewActionRouter?.remove(billboardHelper)
        HandlerUtils.removeCallbacks(MainHandlers.getMainHandler(), VideoModeContainerDestroyTask)
        EffectMessageHandler.getInstance().removeComposerListener(composerListener)
        val liveStarted = (dataChannel?.get(StartLiveSuccessChannel::class.java) as Pair<*, *>?)?.first as Boolean?
        // Leaving the preview without a started live releases all effect resources.
        if (isNotTrue(liveStarted)) {
            if (liveLoadingOverlay != null) {
                ActionLogHolder.firstEffectId = 500
                ActionLogHolder.firstSuccess = false
                ActionLogHolder.startOutSuccess = false
                LoadErrorLogHolder.stickerLoadErrorSend = false
                LoadErrorLogHolder.composerLoadErrorSend = false
                LoadErrorLogHolder.startLoadErrorSend = false
            }
            CompositeChannelListener.setLiveActive(false)
            LiveServices.previewService().onLeavePreview()
            EffectMessageHandler.getInstance().release()
            ServiceManager.getService(IHostCreativeTool::class.java).releaseCreativeTool()
            ServiceManager.getService(IHostCreativeTool::class.java).releaseGalleryModule()
            LiveServices.previewService().releasePanelResource(false)
            val liveEffectRestoreManager = LiveServices.previewService().getLiveEffectRestoreManager()
            (liveEffectRestoreManager as LiveEffectRestoreImpl).restore(dataChannel)
            EffectMessageHandler.getLiveLogManager().release()
            EffectMessageHandler.getFilterLogManager().reset(true)
            EffectMessageHandler.getStickerLogManager().release(false)
            EffectSessionState.reset()
            ServiceManager.getService(IEffectService::class.java).getBoardsDisplayStateManager()?.resetEditor()
            ServiceManager.getService(IEffectService::class.java).getEffectBoardService("anchor", "")?.release()
        } else {
            liveLoadingOverlay?.startLiveCallback = null
            LiveServices.previewService().composerManagerB().reset()
        }
        liveGoalDisposable?.dispose()
        JsEventBus.unregister("live_goal_update_event", this)
        EntryTracker.release()
        billboardHelper?.bindDisposeTask()
        if (LivePreviewMemLeakOpt.enable()) {
            liveParamsListener?.setStateListener(null)
            liveParamsListener?.setGenderListener(null)
        }
    }

    fun hasFaceDetectEffect(): Boolean {
        val effectMap = EffectMessageHandler.getInstance().getEffectMap()
        val defaultEffectKey = EffectConstants.defaultEffectKey
        if (effectMap.containsKey(defaultEffectKey)) {
            val effectList = effectMap[defaultEffectKey]
            if (effectList != null && !effectList.isEmpty()) {
                val values = effectMap[defaultEffectKey]?.values?.let { CollectionUtils.toList(it) }
                if (values != null) {
                    val typeList = ArrayList<String>()
                    for (effect in values) {
                        ListUtils.addAllTo(effect.getType(), typeList)
                    }
                    if (typeList.isNotEmpty()) {
                        for (type in typeList) {
                            val faceDetectTypeList = LiveEffectFaceDetectAllowlistSetting.ALLOWLIST
                            for (faceDetectType in faceDetectTypeList) {
                                if (u.LJJIII(type, faceDetectType, false)) {
                                    hostFragment.activity?.runOnUiThread(ARunnableS88S0100000_3(this, 18))
                                    return true
                                }
                            }
                        }
                    }
                    hostFragment.activity?.runOnUiThread(ARunnableS88S0100000_3(this, 19))
                }
            }
        }
        return false
    }

    fun setBottomTabVisible(visible: Boolean) {
        if (visible) {
            if (bottomTabContainer!!.visibility != View.VISIBLE) {
                setVisible(bottomTabContainer)
                liveParamsListener?.showBottomTab()
            }
        } else if (bottomTabContainer!!.visibility == View.VISIBLE) {
            setInvisible(bottomTabContainer)
            liveParamsListener?.hideBottomTab()
        }
    }

    fun startDarkDetect(needDelay: Boolean) {
        if (isFalse(dataChannel?.get(DisabledFlagKeyC::class.java))) {
            dataChannel?.put(DisabledFlagKeyC::class.java, true)
            GuideManager.darkDetectBlocked = false
            if (!needDelay) {
                EntryTracker.darkDetectEnabled = true
                EntryTracker.darkDetectSource = "dark_detect"
                EntryTracker.start(this, dataChannel)
                PreviewLogUtils.darkDetectStartTime.record(System.currentTimeMillis())
                return
            }
            liveGoalDisposable = Observable4.timer(3L, TimeUnit.SECONDS)
                .observeOn(MainScheduler.getScheduler())
                .compose(ErrorConsumers2.forFragment(hostFragment))
                .subscribe(AfS170S0100000_17(this, 3)) as Disposable8
        }
    }

    override fun onLiveGoalUpdate(data: Js2NativeEvent) {
        if (data.eventName == "live_goal_update_event") {
            val eventData = data.data
            if (eventData != null) {
                val liveGoalEffectHelper = ServiceManager.getService(IEffectService::class.java).getLiveGoalEffectHelper()
                if (JsonUtils19.getBoolean(eventData, "isQuit", false)) {
                    (liveGoalEffectHelper as LiveGoalEffectHelperImpl).hideGoal()
                    return
                }
                if (JsonUtils19.getInt(eventData, "live_goal_background_position", 0) == 0) {
                    (liveGoalEffectHelper as LiveGoalEffectHelperImpl).showGoalBackground()
                } else {
                    LiveGoalEffectHelperImpl.hideGoalBackground()
                    LiveGoalEffectHelperImpl.showGoalOverlay()
                }
                var isOwner = false
                val channel = dataChannel
                if (channel != null) {
                    val room = channel.get(RoomChannel::class.java) as Room?
                    if (room != null && room.ownerUserId == UserService.getInstance().user().currentUserId) {
                        isOwner = true
                    }
                }
                LiveGoalEffectHelperImpl.setLiveGoalFlag(AFwS221S0000000_3.`get$arr$`(148), isOwner)
                LiveGoalEffectHelperImpl.payload = null
            }
        }
    }

    internal fun setLiveFilterPos(pos: Int) {
        if (hostFragment.isAdded) {
            val filterDialog = hostFragment.childFragmentManager
                .findFragmentByTag("LiveBeautyFilterDialogFragment")
            if (filterDialog is DialogFragment) {
                val dialog = filterDialog.dialog
                if (dialog != null && dialog.isShowing) return
            }
        }
        val lastPos = BeautyPreferences.getFilterHolder()
        if (lastPos != null && lastPos == pos) return
        val dirtyFlag = BeautyPreferences.dirtyFlag
        if (isFalse(dirtyFlag.getValue())) {
            dirtyFlag.setValue(true)
        }
        liveEffectManager?.setFilterPos(pos)
        EffectMessageHandler.getFilterLogManager().logTrace("VideoModeContainer#setLiveFilterPos", false)
        EffectMessageHandler.getFilterLogManager().log(
            dataChannel, "VideoModeContainer#setLiveFilterPos", false, false
        )
        EffectMessageHandler.getFilterLogManager().logEvent("VideoModeContainer#setLiveFilterPos")
    }
}
