/*
 * Builds the game-mode page of the broadcast preview from one inflated layout. It looks up each
 * widget slot lazily and loads widgets into those slots through PreviewWidgetRegistry.
 * Construction notifies the game service and observes the fragment's data channel for two updates.
 * onShow loads the notify and banner widgets. onSelect requests notification permission, records
 * show timestamps, loads the core controls, and then runs the guide or dynamic-strategy checks.
 * onHide and onRelease undo the paused preview state and stop work. Across these calls the
 * container shares dataChannel, previewState, firstShow, guideController and job, and the slot
 * getters cache views as they are first found.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.livesdk.broadcast.LiveGoalFeatureEnableChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.GamePreviewDecouplingWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveAccessRecallWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalPreviewWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewApplyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCloseWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewDefinitionSelectionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGameDualDeviceWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewInGameRankBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewTitleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewToolGuessWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.GamePreviewLOPAgeAssuranceNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.GamePreviewLevelUpNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livepro.GamePreviewLiveProNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livestudio.PreviewLiveStudioTipsWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewCommonNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameDropsPreviewBanner
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameEventPreviewBanner
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameGpppaPreviewBanner
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.PreviewPartnershipWidget
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.AccessRecallVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BlockVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.GameFirstGoLiveTs
import com.bytedance.android.livesdk.dataChannel.GameTagIdListForceUpdate
import com.bytedance.android.livesdk.dataChannel.GuessEnableChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalDialogShowChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveSimplifiedVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveStudioTagShowChannel
import com.bytedance.android.livesdk.dataChannel.PreviewStartLiveContinueMsgChannel
import com.bytedance.android.livesdk.dataChannel.ReplayInfluenceBannerChannel
import com.bytedance.android.livesdk.dataChannel.StickerDialogShowChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveGameLiveSupportDecoupling
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameGuideGuessEnableSetting
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipDropsSetting
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Container for game-mode preview widgets, built on the hf6 layout; the fragment supplies the
 * lifecycle, data channel, activity and coroutine scope used throughout.
 */
class GameModePreviewContainer(
    val fragment: Fragment,
    previewAdapter: PreviewAdapter?
) : BasePreviewContainer(fragment.context, R.layout.hf6) {
    /**
     * Resolved from the fragment once at construction; every later read uses a safe call, so a
     * missing channel skips observers and channel reads instead of failing.
     */
    val dataChannel: DataChannel? = DataChannelHelper.getDataChannel(fragment)
    val widgetRegistry = WidgetRegistry()
    /**
     * Null when no adapter is given, in which case onShow, onHide and onRelease leave preview
     * state untouched.
     */
    val previewState: PreviewState? = previewAdapter?.previewState
    /**
     * Makes FirstShowTimestampChannel get written only on the first onSelect of this container
     * instance; later selections update only ShowTimestampChannel.
     */
    var firstShow = true
    /**
     * Created on the first onSelect and reused afterwards, so its canShow decision comes from one
     * instance for the container's lifetime.
     */
    var guideController: GuideController? = null
    /**
     * Holds the coroutine launched by the most recent onSelect; onRelease cancels whatever job it
     * refers to at that time.
     */
    var job: Job? = null

    // Each container below is looked up lazily from the inflated layout and cached.
    var anchorLevelUpNotifyContainerFromXml: WidgetContainer? = null
        get() {
            // When the view is not found the field stays null, so the lookup is retried on the
            // next access rather than cached as missing; the getters below work the same way.
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.arx)
            }
            return field
        }
    var anchorLopAgeNotifyContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.as1)
            }
            return field
        }
    var applyWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.ay7)
            }
            return field
        }
    var bannerContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.bht)
            }
            return field
        }
    /**
     * Same view id that init and onHide look up directly; onShow uses this cached reference to
     * re-request layout.
     */
    var bannerScrollerView: ScrollView? = null
        get() {
            if (field == null) {
                field = findViewById<ScrollView>(R.id.r3e)
            }
            return field
        }
    var changeOrientationWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.dbs)
            }
            return field
        }
    var closeWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.dqs)
            }
            return field
        }
    var coverWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.euk)
            }
            return field
        }
    var customWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.f2y)
            }
            return field
        }
    var decouplingContainer: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.f6q)
            }
            return field
        }
    var definitionSelectionWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.f99)
            }
            return field
        }
    var dualDevicePreviewContainer: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.r1w)
            }
            return field
        }
    var fansClubWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.h8r)
            }
            return field
        }
    /**
     * Shared by several widgets: onSelect hands it to the decoupling and apply widgets, init may
     * hide its parent, and onShow listens to its layout changes.
     */
    var flowLayoutFromXml: PreviewFlowLayout? = null
        get() {
            if (field == null) {
                field = findViewById<PreviewFlowLayout>(R.id.hz5)
            }
            return field
        }
    var gameDropsWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.ibc)
            }
            return field
        }
    var gameEventContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.ibe)
            }
            return field
        }
    var gameLiveHighlightWidgetFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.ibz)
            }
            return field
        }
    var gpppaContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.ip2)
            }
            return field
        }
    var guessWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.iu2)
            }
            return field
        }
    var hashtagContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.j24)
            }
            return field
        }
    var helpWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.j6s)
            }
            return field
        }
    var inGameRankBannerContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.k5a)
            }
            return field
        }
    var liveEventsWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.me3)
            }
            return field
        }
    var liveProNotifyContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.mk4)
            }
            return field
        }
    var liveStudioTipsWidgetFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.mnn)
            }
            return field
        }
    var mirrorCastWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.nw8)
            }
            return field
        }
    var newGameBroadcastEducationWidgetFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.ol8)
            }
            return field
        }
    var notifyContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.ovb)
            }
            return field
        }
    var obsAccessRecallContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.owy)
            }
            return field
        }
    var partnershipWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.pgr)
            }
            return field
        }
    var playTogetherWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.q2p)
            }
            return field
        }
    var promoteWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.rkv)
            }
            return field
        }
    var psDropsContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.rqe)
            }
            return field
        }
    var radioCoverFromXml: RadioCoverView? = null
        get() {
            if (field == null) {
                field = findViewById<RadioCoverView>(R.id.s0q)
            }
            return field
        }
    var replayContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.shb)
            }
            return field
        }
    var settingWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.u95)
            }
            return field
        }
    var shareWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.uf_)
            }
            return field
        }
    var startLiveContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.vbo)
            }
            return field
        }
    var streamGoalFirstLineContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.vov)
            }
            return field
        }
    var subscribeWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.vwn)
            }
            return field
        }
    var titleWidgetContainerFromXml: WidgetContainer? = null
        get() {
            if (field == null) {
                field = findViewById<WidgetContainer>(R.id.xdj)
            }
            return field
        }

    /**
     * Tells the game service about preview creation, then showing, then binds the fragment and
     * channel, in that order and once, at construction before any onShow or onSelect.
     */
    init {
        LiveService.getService(IGameService::class.java).onPreviewCreate()
        LiveService.getService(IGameService::class.java).onPreviewShow()
        LiveService.getService(IGameService::class.java).bindPreviewFragment(fragment, dataChannel)
        val commonParams = CommonParams.params
        LiveIMHelper.updateSensitiveList("enter_game_live_guide", GameDualDeviceFlagSetter())

        // The interceptor is attached to the banner scroller only when touch is not disabled;
        // otherwise the scroller keeps its default touch handling.
        if (!StaticInstanceHolder.instance.isTouchDisabled()) {
            findViewById<View>(R.id.r3e)?.setOnTouchListener(BannerTouchInterceptor.instance)
        }
        // Loads the avatar into the radio cover slot found through the lazy getter.
        AvatarLoader.loadAvatar(context, radioCoverFromXml)
        dataChannel?.apply {
            // The enable value is not checked here; bindLiveGoalWidget reads the channel again
            // itself and returns early when it holds false.
            observe(fragment, LiveGoalFeatureEnableChannel::class.java) { enable ->
                Logger.d("GameModeContainer", "LiveGoalFeatureEnableChannel on success")
                bindLiveGoalWidget()
            }
            // Hides the whole tag flow area only when a forced update comes with a non-empty micro
            // app id and the flow layout currently has no data. Example: forceUpdate true, an id
            // present, zero items gives GONE. With one item, or with forceUpdate false, visibility
            // is left unchanged.
            observe(fragment, GameTagIdListForceUpdate::class.java) { param: GameTagIdListForceUpdateParam ->
                if (param.forceUpdate) {
                    val microAppId = param.microAppId
                    val flowLayout = flowLayoutFromXml
                    if ((microAppId != null && microAppId.isNotEmpty())
                        && flowLayout != null && flowLayout.data.isEmpty()) {
                        flowLayout.parentView.visibility = View.GONE
                    }
                }
            }
        }
        findViewById<View>(R.id.u7b)
    }

    override fun onShow() {
        // Each show starts with an emptied cache and listener list and the state marked paused;
        // onHide clears the paused flag again.
        previewState?.apply {
            cache.clear()
            this.listeners.clear()
            this.paused = true
        }
        // Re-measures the banner scroller; it runs on every bounds change of the flow layout, or
        // once directly when the flow layout is absent.
        val adjustBannerLayout: () -> Unit = {
            bannerScrollerView?.requestLayout()
        }
        val flowLayout: View? = flowLayoutFromXml
        if (flowLayout != null) {
            // A new listener is added on each onShow call, so the number of attached listeners
            // grows with the number of shows.
            flowLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> adjustBannerLayout() }
        } else {
            adjustBannerLayout()
        }
        // The three anchor notify widgets are each loaded with the block and access-recall
        // visibility channel classes, passed to loadWidget together with the container slot.
        PreviewWidgetRegistry.loadWidget(GamePreviewLevelUpNotifyWidget::class,
            anchorLevelUpNotifyContainerFromXml,
            arrayOf(
                BlockVisibilityChannel::class,
                AccessRecallVisibilityChannel::class,
            ), true)
        PreviewWidgetRegistry.loadWidget(GamePreviewLiveProNotifyWidget::class,
            liveProNotifyContainerFromXml,
            arrayOf(
                BlockVisibilityChannel::class,
                AccessRecallVisibilityChannel::class,
            ), true)
        PreviewWidgetRegistry.loadWidget(GamePreviewLOPAgeAssuranceNotifyWidget::class,
            anchorLopAgeNotifyContainerFromXml,
            arrayOf(
                BlockVisibilityChannel::class,
                AccessRecallVisibilityChannel::class,
            ), true)
        (LiveService.getService(IGameService::class.java).getEducationWidgetType() as? KClass<*>)?.let {
            // Runs only when the game service returns a KClass; any other value, including null,
            // makes the safe cast yield null and skips this load.
            PreviewWidgetRegistry.loadWidget(it,
                newGameBroadcastEducationWidgetFromXml,
                arrayOf(
                    BlockVisibilityChannel::class,
                    AccessRecallVisibilityChannel::class,
                ), true)
        }
        // Unlike the notify widgets, the live studio tips widget is also given
        // LiveStudioTagShowChannel.
        PreviewWidgetRegistry.loadWidget(PreviewLiveStudioTipsWidget::class,
            liveStudioTipsWidgetFromXml,
            arrayOf(
                BlockVisibilityChannel::class,
                AccessRecallVisibilityChannel::class,
                LiveStudioTagShowChannel::class
            ), true)
        (LiveService.getService(IGameService::class.java).getHighlightWidgetType() as? KClass<*>)?.let {
            // Same safe-cast rule as the education widget: no KClass from the game service means
            // no highlight widget.
            PreviewWidgetRegistry.loadWidget(it,
                gameLiveHighlightWidgetFromXml,
                arrayOf(
                    AccessRecallVisibilityChannel::class,
                    BlockVisibilityChannel::class,
                ), true)
        }
        PreviewWidgetRegistry.loadWidget(GameGpppaPreviewBanner::class,
            gpppaContainerFromXml,
            arrayOf(
                AccessRecallVisibilityChannel::class,
                BlockVisibilityChannel::class,
            ), true)
        PreviewWidgetRegistry.loadWidget(PreviewInGameRankBannerWidget::class,
            inGameRankBannerContainerFromXml,
            arrayOf(
                AccessRecallVisibilityChannel::class,
                BlockVisibilityChannel::class,
            ), true)
        // The drops banner is loaded only while the partnership drops setting reports enable; the
        // other partnership banners around it are loaded unconditionally.
        if (GameLivePartnershipDropsSetting.config.enable) {
            PreviewWidgetRegistry.loadWidget(GameDropsPreviewBanner::class,
                psDropsContainerFromXml,
                arrayOf(
                    AccessRecallVisibilityChannel::class,
                    BlockVisibilityChannel::class,
                ), true)
        }
        PreviewWidgetRegistry.loadWidget(GameEventPreviewBanner::class,
            gameEventContainerFromXml,
            arrayOf(
                AccessRecallVisibilityChannel::class,
                BlockVisibilityChannel::class,
            ), true)

        // The general banner is skipped on tablets, and also on phones when the banner service's
        // widget is not a KClass; it is the only banner given ReplayInfluenceBannerChannel.
        if (!DeviceUtils.isTablet(context)) {
            (PreviewServices.getBannerService().bannerWidget as? KClass<*>)?.let {
                PreviewWidgetRegistry.loadWidget(it,
                    bannerContainerFromXml,
                    arrayOf(
                        BlockVisibilityChannel::class,
                        ReplayInfluenceBannerChannel::class,
                        AccessRecallVisibilityChannel::class,
                    ), true)
            }
        }
    }

    /**
     * Reverses part of onShow: hides the skin image if present, removes the scroller's fading
     * edge, lets the scroller wrap its content and unpauses the preview state.
     */
    override fun onHide() {
        val skinImageView: View? = findViewById(R.id.ibk)
        skinImageView?.let { ViewUtils.setGone(it) }
        val scrollView: View = findViewById(R.id.r3e)
        scrollView.setFadingEdgeLength(0)
        // Changes the existing layout params object in place rather than assigning new params.
        scrollView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        previewState?.paused = false
    }

    /**
     * Runs on every selection of the game tab; the later steps depend on the guide and
     * dynamic-strategy state at that moment.
     */
    override fun onSelect() {
        if (Logger.isDebug()) {
            Logger.d("test_lzk_dynamic", "GameModeContainer onSelect")
        }
        val notificationEnabled: Boolean =
            NotificationPermissionChecker(context).hasPermission()
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so the
        // request is made there only when not yet granted and only while the fragment has an
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationEnabled) {
            val activity = fragment.activity
            if (activity != null) {
                PermissionRequest.instance.with(
                    activity,
                    TokenCert.with("bpea-game_broadcast_post_notification_on_preview_page")
                )
                    .request("android.permission.POST_NOTIFICATIONS")
                    .callback(PostNotificationPermissionCallback())
            }
        }
        // One timestamp feeds both channels, so on the first selection FirstShowTimestampChannel
        // and ShowTimestampChannel hold the same value.
        val nowMillis: Long = System.currentTimeMillis()
        if (firstShow) {
            DataChannelGlobal.instance.put(FirstShowTimestampChannel::class.java, nowMillis)
            firstShow = false
        }
        DataChannelGlobal.instance.put(ShowTimestampChannel::class.java, nowMillis)
        // The core controls are loaded with empty channel arrays, unlike the banner widgets.
        PreviewWidgetRegistry.loadWidget(PreviewCoverWidget::class, coverWidgetContainerFromXml, arrayOf(), true)
        PreviewWidgetRegistry.loadWidget(PreviewCloseWidget::class, closeWidgetContainerFromXml, arrayOf(), true)
        PreviewWidgetRegistry.loadWidget(PreviewTitleWidget::class, titleWidgetContainerFromXml, arrayOf(), true)
        PreviewWidgetRegistry.loadWidget(PreviewCommonNotifyWidget::class, notifyContainerFromXml, arrayOf(), true)
        PreviewWidgetRegistry.loadWidget(PreviewDefinitionSelectionWidget::class,
            definitionSelectionWidgetContainerFromXml,
            arrayOf(), true)
        PreviewWidgetRegistry.loadWidget(PreviewPartnershipWidget::class,
            partnershipWidgetContainerFromXml,
            arrayOf(), true)
        // Launched in the fragment's lifecycle scope, so it is cancelled when that lifecycle is
        // destroyed, and also by onRelease through job.
        job = fragment.lifecycleScope.launch(block = OnSelectSuspendLambda(this, null))
        // The hashtag widget type comes from the hashtag service and is loaded only when it is a
        // KClass.
        val hashtagWidget = PreviewServices.getHashtagService().hashtagWidget as? KClass<*>
        hashtagWidget?.let {
            PreviewWidgetRegistry.loadWidget(it,
                hashtagContainerFromXml,
                arrayOf(
                    BlockVisibilityChannel::class,
                    AccessRecallVisibilityChannel::class,
                ), true)
        }

        // Requires both the decoupling setting and the slot in the layout; the loadWidget result
        // is cast to GamePreviewDecouplingWidget before the flow layout is handed to it.
        if (LiveGameLiveSupportDecoupling.enable() && decouplingContainer != null) {
            val decouplingWidget = PreviewWidgetRegistry.loadWidget(GamePreviewDecouplingWidget::class,
                decouplingContainer,
                arrayOf(
                    StickerDialogShowChannel::class,
                    EffectDialogShowChannel::class,
                    LiveGoalDialogShowChannel::class,
                    LiveSimplifiedVisibilityChannel::class
                ), true) as GamePreviewDecouplingWidget
            val flowLayout = flowLayoutFromXml
            // The widget's flowLayout is left as it was when the flow layout view is missing.
            if (flowLayout != null) {
                decouplingWidget.flowLayout = flowLayout
            }
        }
        // The slot is made visible before its widget is loaded; when the layout lacks the slot,
        // both steps are skipped.
        if (dualDevicePreviewContainer != null) {
            dualDevicePreviewContainer?.let {
                ViewUtils.setVisible(it)
            }
            PreviewWidgetRegistry.loadWidget(PreviewGameDualDeviceWidget::class,
                dualDevicePreviewContainer,
                arrayOf(), true)
        }
        // The access-recall widget receives only BlockVisibilityChannel, not the access-recall
        // channel the other widgets are given.
        PreviewWidgetRegistry.loadWidget(LiveAccessRecallWidget::class,
            obsAccessRecallContainerFromXml,
            arrayOf(
                BlockVisibilityChannel::class,
            ), true)

        // Binds the live goal widget when the channel already holds true at selection time; the
        // init observer calls the same method on channel updates.
        if (dataChannel?.get(LiveGoalFeatureEnableChannel::class.java) == true) {
            bindLiveGoalWidget()
        }

        // The guess widget is loaded only when this setting is on and is given GuessEnableChannel
        // alone.
        val guessSwitch = TtliveGameGuideGuessEnableSetting.getValue()
        Logger.d("GameModeContainer", "guessSwitch: $guessSwitch")
        if (guessSwitch) {
            PreviewWidgetRegistry.loadWidget(PreviewToolGuessWidget::class,
                guessWidgetContainerFromXml,
                arrayOf(
                    GuessEnableChannel::class,
                ), true)
        }

        PreviewWidgetRegistry.loadWidget(PreviewApplyWidget::class,
            applyWidgetContainerFromXml,
            arrayOf(), true)
        (PreviewWidgetRegistry.getCachedWidget(PreviewApplyWidget::class) as PreviewApplyWidget?)?.let {
            it.flowLayout = flowLayoutFromXml
        }

        // Created lazily on the first selection and kept, so every later selection asks the same
        // controller.
        if (guideController == null) {
            guideController = GuideController(fragment, dataChannel)
        }
        // When the guide can show, onSelect stops here, so neither the live studio guide nor the
        // rank helper or dynamic-strategy steps below run on that selection.
        if (guideController?.canShow() == true) {
            return
        }
        // The live studio guide is considered only when the continue-message channel holds exactly
        // true; false or no value skips it.
        if (dataChannel?.get(PreviewStartLiveContinueMsgChannel::class.java) == true) {
            LiveStudioGuideHelper.showGuideIfNeeded(dataChannel, context)
        }

        // Every path below ends by calling this, either at once or after GameFirstGoLiveTs is
        // delivered; it only logs in debug builds.
        val bindRankHelper: () -> Unit = {
            if (Logger.isDebug()) {
                Logger.d("test_lzk_dynamic", "GameModeContainer bindRankHelper")
            }
        }

        // The dynamic strategy path runs only when the manager is enabled and not yet finished;
        // otherwise the rank helper is bound at once at the end.
        if (DynamicStrategyManager.isEnabled() && !DynamicStrategyManager.isFinished()) {
            fragment.context
            var networkAvailable = false
            // A failing connectivity check is treated as offline, which falls through to the
            // immediate bindRankHelper call at the end.
            try {
                networkAvailable = NetworkMonitor.instance.isConnected()
            } catch (e: Exception) {
            }
            if (networkAvailable) {
                val firstTimestamp = GameLiveLocalSettings.firstTimestamp.getValue()
                val anchorId = GameLiveLocalSettings.savedAnchorId.getValue()
                val currentAccountId: Long = DynamicStrategyManager.currentAccountId
                // The stored first timestamp is used only when the saved anchor id equals the
                // current account; a null saved id or a different account only logs a user change.
                if (anchorId != null && anchorId == currentAccountId) {
                    DynamicStrategyManager.checkRegisterDay(firstTimestamp, {})
                    Logger.d("test_lzk_dynamic", "GameModeContainer - initDynamicStrategy load firstTimestamp from local")
                } else {
                    Logger.d("test_lzk_dynamic", "GameModeContainer - initDynamicStrategy user change")
                }
                // Example: enabled, online, ids match, and checkRegisterDay leaves the manager
                // finished, so the rank helper binds now. If it is still unfinished, binding waits
                // for one GameFirstGoLiveTs value.
                if (!DynamicStrategyManager.isFinished()) {
                    dataChannel?.observeOnce(fragment, GameFirstGoLiveTs::class.java) { bindRankHelper() }
                    return
                }
                bindRankHelper()
                return
            }
        }

        bindRankHelper()
    }

    /**
     * Cancels the job from the latest onSelect, if any, and clears preview state when an adapter
     * supplied one.
     */
    override fun onRelease() {
        job?.cancel()
        previewState?.clearState()
    }

    /**
     * Loads the live goal widget into the first-line slot when the goal feature is not explicitly
     * disabled. A null channel or missing value counts as not disabled. With the LOP0 setting off
     * it loads at once. With it on, the slot is hidden unless the unlock check returns ON.
     * Example: setting on and result OFF hides the slot.
     */
    fun bindLiveGoalWidget() {
        dataChannel?.let {
            if (it.get(LiveGoalFeatureEnableChannel::class.java) == false) {
                return
            }
        }
        if (!LiveLOP0OptSetting.enable()) {
            PreviewWidgetRegistry.loadWidget(LiveGoalPreviewWidget::class, streamGoalFirstLineContainerFromXml,
                arrayOf(
                    AccessRecallVisibilityChannel::class,
                    BlockVisibilityChannel::class,
                    LiveGoalVisibilityChannel::class,
                ), true)
            return
        }
        // Only SwitchState.ON lets the widget load; any other state hides the slot and returns.
        if (CppUnlockChecker.resolveCppUnlock(dataChannel, {}, null) != SwitchState.ON) {
            ViewUtils.setGone(streamGoalFirstLineContainerFromXml)
            return
        }
        PreviewWidgetRegistry.loadWidget(LiveGoalPreviewWidget::class, streamGoalFirstLineContainerFromXml,
            arrayOf(
                AccessRecallVisibilityChannel::class,
                BlockVisibilityChannel::class,
                LiveGoalVisibilityChannel::class,
            ), true)
    }
}
