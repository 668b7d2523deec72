/*
 * Assembles a broadcast preview screen by placing feature widgets into containers found in a
 * single layout, using PreviewWidgetRegistry.loadWidget for every placement. registerWidgets loads
 * the core preview controls, most with an empty channel array, and adds others gated by settings,
 * the live mode or the live goal data channel. bindWidgets resets the shared PreviewStateHolder
 * and then loads widgets that are each passed visibility channel types. onHidden and releaseState
 * only touch that shared state, so with no state holder they do nothing. Each container is found
 * by id on first use and cached in a field, and the setters replace that cache.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.broadcast.LiveGoalFeatureEnableChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveAccessRecallWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveGoalPreviewWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.ObsBroadcastGuideWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewApplyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCloseWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCommercialWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCustomPollWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFansClubWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewPlayTogetherWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewPromoteWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSubscriptionWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewTitleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewToolGuessWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livepro.PreviewLiveProNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livestudio.PreviewLiveStudioTipsWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewCommonNotifyWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameDropsPreviewBanner
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameGpppaPreviewBanner
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.PreviewGameDropsWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.PreviewPartnershipWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.PreviewReplayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.AccessRecallVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BlockVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.GuessEnableChannel
import com.bytedance.android.livesdk.dataChannel.LiveGoalVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveStudioTagShowChannel
import com.bytedance.android.livesdk.dataChannel.ReplayEnableChannel
import com.bytedance.android.livesdk.dataChannel.ReplayInfluenceBannerChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLOP0OptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameGuideGuessEnableSetting
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipDropsSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGoalAnchorAccessControlSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.TtliveGameObsLiveGoalAndGuessingAdaptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Preview container for the layout id handed to BasePreviewContainer. previewAdapter is read only
 * once, for its stateHolder. fragment is used both to find the DataChannel and as the lifecycle
 * owner when the live goal flag is observed. A null previewAdapter leaves previewState null, which
 * turns every state update in this class into a no-op.
 */
class ObsPreviewWidgetHost(
    context: Context,
    previewAdapter: PreviewAdapter?,
    val fragment: Fragment
) : BasePreviewContainer(context, R.layout.hfm) {

    /**
     * Each container field starts null and is filled by its getter the first time it is needed.
     * Because the getter stores whatever findViewById returned, a missing view leaves the field
     * null, and the next getter call searches the layout again.
     */
    private var notifyContainer: WidgetContainer? = null
    private var liveEventsWidgetContainer: WidgetContainer? = null
    private var settingWidgetContainer: WidgetContainer? = null
    private var partnershipWidgetContainer: WidgetContainer? = null
    private var gameDropsWidgetContainer: WidgetContainer? = null
    private var startLiveContainer: WidgetContainer? = null
    private var titleWidgetContainer: WidgetContainer? = null
    private var subscribeWidgetContainer: WidgetContainer? = null
    private var fansClubWidgetContainer: WidgetContainer? = null
    private var customWidgetContainer: WidgetContainer? = null
    private var guessWidgetContainer: WidgetContainer? = null
    private var applyWidgetContainer: WidgetContainer? = null
    /**
     * Tag flow layout from the layout; registerWidgets hands it to the PreviewApplyWidget instance
     * right after that widget is loaded.
     */
    private var flowLayout: TagFlowLayout? = null

    private var obsAccessRecallContainer: WidgetContainer? = null
    private var liveProNotifyContainer: WidgetContainer? = null
    /**
     * There are two hashtag slots. registerWidgets uses this one when
     * TtliveGameObsLiveGoalAndGuessingAdaptSetting is enabled and hashtagContainer otherwise, so
     * only one of the two is looked up in a given registration.
     */
    private var hashtagContainer2: WidgetContainer? = null
    private var hashtagContainer: WidgetContainer? = null
    private var businessWidgetContainer: WidgetContainer? = null
    private var promoteWidgetContainer: WidgetContainer? = null
    /**
     * Target of the live goal widget; registerGoalWidgetIfEnabled hides it with setGone instead
     * when the live mode check fails.
     */
    private var streamGoalFirstLineContainer: WidgetContainer? = null
    private var liveStudioTipsWidgetContainer: WidgetContainer? = null
    private var gameLiveHighlightWidgetContainer: WidgetContainer? = null
    private var replayContainer: WidgetContainer? = null
    private var obsBroadcastGuideContainer: WidgetContainer? = null
    private var gpppaContainer: WidgetContainer? = null
    private var psDropsContainer: WidgetContainer? = null
    private var bannerContainer: WidgetContainer? = null
    private var closeWidgetContainer: WidgetContainer? = null
    private var coverWidgetContainer: WidgetContainer? = null
    private var playTogetherWidgetContainer: WidgetContainer? = null
    /**
     * Avatar view that init passes to AvatarLoader; no widget registration uses it.
     */
    private var radioCover: AvatarView? = null

    /**
     * Null when previewAdapter is null or has no stateHolder. Every access below goes through ?.,
     * so bindWidgets, onHidden and releaseState then skip their state changes.
     */
    private val previewState: PreviewStateHolder? = previewAdapter?.stateHolder
    /**
     * Looked up once from the fragment at construction. The custom poll check, the live goal flag
     * and the goal live mode check all read from it.
     */
    private val dataChannel: DataChannel? = DataChannelFragmentFinder.getDataChannel(fragment)

    /**
     * Runs after the BasePreviewContainer constructor has received the layout id, so the
     * findViewById calls here search that container's views. The touch interceptor is attached
     * only when ThemeHolder does not disable interception, and the ?. skips it if the view is
     * absent.
     */
    init {
        if (!ThemeHolder.instance.isTouchInterceptDisabled()) {
            findViewById<View?>(R.id.r3e)?.setOnTouchListener(PreviewTouchInterceptor)
        }

        // Fetching the radio cover here also caches it in radioCover, and AvatarLoader receives
        // null if the layout has no such view. ObsStartupHelper.start then runs once for each host
        // constructed.
        AvatarLoader.loadAvatar(context, getRadioCoverFromXml())
        ObsStartupHelper.start()
        findViewById<View?>(R.id.u7b)
    }

    /**
     * Before any widget is loaded, the shared state's records and pendingRecords are emptied and
     * isShown is set to true, so a repeated bind starts from empty lists. Every widget loaded here
     * is passed an array of channel types, mostly BlockVisibilityChannel and
     * AccessRecallVisibilityChannel. The game highlight widget and the banner host come from
     * services as widget types. A result that is not an AssemType fails the as? cast, and that
     * widget is skipped without error.
     */
    override fun bindWidgets() {
        previewState?.let {
            it.records.clear()
            it.pendingRecords.clear()
            it.isShown = true
        }
        // The live studio tips widget also receives LiveStudioTagShowChannel, on top of the block
        // and access recall channels.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewLiveStudioTipsWidget::class.java),
            getLiveStudioTipsWidgetFromXml(),
            arrayOf(
                ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(LiveStudioTagShowChannel::class.java)
            ),
            true
        )

        (ServiceRegistry.getService(IGameService::class.java).getHighlightWidgetType() as? AssemType)?.let { gameWidget ->
            PreviewWidgetRegistry.loadWidget(
                gameWidget,
                getGameLiveHighlightWidgetFromXml(),
                arrayOf(
                    ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java),
                    ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java)
                ),
                true
            )
        }

        // The replay widget also takes ReplayEnableChannel alongside the two shared channels.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewReplayWidget::class.java),
            getReplayContainerFromXml(),
            arrayOf(
                ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(ReplayEnableChannel::class.java)
            ),
            true
        )
        // Loaded with only the two shared channel types.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(ObsBroadcastGuideWidget::class.java),
            getObsBroadcastGuideContainerFromXml(),
            arrayOf(
                ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java)
            ),
            true
        )
        // The Gpppa banner is loaded unconditionally with the two shared channel types. The drops
        // banner below uses the same list but depends on a setting.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(GameGpppaPreviewBanner::class.java),
            getGpppaContainerFromXml(),
            arrayOf(
                ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java)
            ),
            true
        )
        // Uses !! on getConfig(), so a null config throws NullPointerException here and stops the
        // remaining bindWidgets steps, including the banner host. A config whose enable is false
        // leaves out only the drops banner.
        if (GameLivePartnershipDropsSetting.getConfig()!!.enable) {
            PreviewWidgetRegistry.loadWidget(
                ReflectionFactoryHolder.createKClass(GameDropsPreviewBanner::class.java),
                getPsDropsContainerFromXml(),
                arrayOf(
                    ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java),
                    ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java)
                ),
                true
            )
        }
        // On screens that ScreenSizeUtils reports as small, the banner host is not loaded and
        // bannerContainer is not looked up. Otherwise the host also receives
        // ReplayInfluenceBannerChannel.
        if (!ScreenSizeUtils.isSmallScreen(getContext())) {
            (LiveServiceProvider.getAppContext().getBannerHost() as? AssemType)?.let { bannerHost ->
                PreviewWidgetRegistry.loadWidget(
                    bannerHost,
                    getBannerContainerFromXml(),
                    arrayOf(
                        ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java),
                        ReflectionFactoryHolder.createKClass(ReplayInfluenceBannerChannel::class.java),
                        ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java)
                    ),
                    true
                )
            }
        }
    }

    /**
     * Counterpart of bindWidgets setting isShown to true. It only flips the flag and leaves
     * records and pendingRecords as they are.
     */
    override fun onHidden() {
        previewState?.isShown = false
    }

    /**
     * Loads the core preview controls, from cover and close through title, settings, start live
     * and apply, each into its own container. Most take an empty channel array, while the access
     * recall, live pro, guess, hashtag, commercial and promote widgets get channel types. Custom
     * poll, guess, the hashtag host and the live goal widget depend on runtime checks or casts, so
     * the set of loaded widgets can differ between calls.
     */
    override fun registerWidgets() {
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewCoverWidget::class.java),
            getCoverWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewCloseWidget::class.java),
            getCloseWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewTitleWidget::class.java),
            getTitleWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewCommonNotifyWidget::class.java),
            getNotifyContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewLiveCenterWidget::class.java),
            getLiveEventsWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewSettingWidget::class.java),
            getSettingWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewPartnershipWidget::class.java),
            getPartnershipWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewGameDropsWidget::class.java),
            getGameDropsWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewStartLiveWidget::class.java),
            getStartLiveContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewSubscriptionWidget::class.java),
            getSubscribeWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewFansClubWidget::class.java),
            getFansClubWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        // Custom poll is loaded only when CppUnlockChecker.getLiveMode reports SwitchState.ON for
        // this host's data channel. Any other state leaves its container unlooked-up and
        // untouched.
        if (CppUnlockChecker.getLiveMode(dataChannel) == SwitchState.ON) {
            PreviewWidgetRegistry.loadWidget(
                ReflectionFactoryHolder.createKClass(PreviewCustomPollWidget::class.java),
                getCustomWidgetContainerFromXml(),
                arrayOf(),
                true
            )
        }
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewPlayTogetherWidget::class.java),
            getPlayTogetherWidgetContainerFromXml(),
            arrayOf(),
            true
        )

        // The setting is read once per registration and logged under the tag ObsModeContainer
        // before the decision. When it is false, the guess container is not looked up.
        val guessEnabled = TtliveGameGuideGuessEnableSetting.getValue()
        LiveLogger.info("ObsModeContainer", "guessSwitch: $guessEnabled")
        if (guessEnabled) {
            PreviewWidgetRegistry.loadWidget(
                ReflectionFactoryHolder.createKClass(PreviewToolGuessWidget::class.java),
                getGuessWidgetContainerFromXml(),
                arrayOf(ReflectionFactoryHolder.createKClass(GuessEnableChannel::class.java)),
                true
            )
        }

        // The apply widget is loaded first, and the lines that follow fetch it back from the
        // registry cache by class to attach the tag flow layout. A null from the cache skips the
        // assignment through ?., but a cached object of another type would make the plain as cast
        // throw ClassCastException.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewApplyWidget::class.java),
            getApplyWidgetContainerFromXml(),
            arrayOf(),
            true
        )
        (PreviewWidgetRegistry.getCachedWidget(ReflectionFactoryHolder.createKClass(PreviewApplyWidget::class.java)) as PreviewApplyWidget?)?.flowLayout =
            getFlowLayoutFromXml()

        // The access recall widget is given only BlockVisibilityChannel, unlike most widgets here,
        // which also get AccessRecallVisibilityChannel.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(LiveAccessRecallWidget::class.java),
            getObsAccessRecallContainerFromXml(),
            arrayOf(ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java)),
            true
        )
        // Gets the same single channel type as the access recall widget.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewLiveProNotifyWidget::class.java),
            getLiveProNotifyContainerFromXml(),
            arrayOf(ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java)),
            true
        )

        // The same adapt setting that picks the second hashtag slot also gates the live goal
        // widget below. For example, with the setting on, the hashtag host goes into
        // hashtagContainer2 and the goal checks run. With it off, the host goes into
        // hashtagContainer and no goal widget is attempted. The host is skipped entirely if the
        // hashtag service returns something that is not an AssemType.
        val hashtagContainer =
            if (TtliveGameObsLiveGoalAndGuessingAdaptSetting.enable()) getHashtagContainer2FromXml()
            else getHashtagContainerFromXml()

        (LiveServiceProvider.getHashtagService().getWidgetHost() as? AssemType)?.let { widgetHost ->
            PreviewWidgetRegistry.loadWidget(
                widgetHost,
                hashtagContainer,
                arrayOf(
                    ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java),
                    ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java)
                ),
                true
            )
        }

        // The commercial and promote widgets share the access recall and block channel types.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewCommercialWidget::class.java),
            getBusinessWidgetContainerFromXml(),
            arrayOf(
                ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java)
            ),
            true
        )
        // Loaded after the hashtag host, with the same two channel types as the commercial widget.
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(PreviewPromoteWidget::class.java),
            getPromoteWidgetContainerFromXml(),
            arrayOf(
                ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java)
            ),
            true
        )
        // Both settings must be on before the live goal flag is read from the data channel at all.
        if (TtliveGameObsLiveGoalAndGuessingAdaptSetting.enable() &&
            LiveGoalAnchorAccessControlSetting.showPreviewWidget()
        ) {
            // If the flag is already true, the widget is registered at once. Otherwise, an
            // observer tied to the fragment's lifecycle calls registerGoalWidgetIfEnabled on each
            // emission of true. With a null dataChannel, the first test compares null with true
            // and takes the else branch, and the ?. then skips observe, so no goal widget is
            // registered.
            if (dataChannel?.get(LiveGoalFeatureEnableChannel::class.java) == true) {
                registerGoalWidgetIfEnabled()
            } else {
                // Wait for the live goal feature flag before showing the goal widget
                dataChannel?.observe(
                    fragment,
                    LiveGoalFeatureEnableChannel::class.java
                ) { enabled ->
                    if (enabled == true) registerGoalWidgetIfEnabled()
                }
            }
        }
    }

    /**
     * Places LiveGoalPreviewWidget in the first-line stream goal container, adding
     * LiveGoalVisibilityChannel to the two shared channel types. Within this class, only
     * registerGoalWidgetIfEnabled calls it.
     */
    fun registerGoalWidget() {
        PreviewWidgetRegistry.loadWidget(
            ReflectionFactoryHolder.createKClass(LiveGoalPreviewWidget::class.java),
            getStreamGoalFirstLineContainerFromXml(),
            arrayOf(
                ReflectionFactoryHolder.createKClass(AccessRecallVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(BlockVisibilityChannel::class.java),
                ReflectionFactoryHolder.createKClass(LiveGoalVisibilityChannel::class.java)
            ),
            true
        )
    }

    /**
     * When LiveLOP0OptSetting is off, the goal widget is registered without further checks. When
     * it is on, the live mode is resolved from the data channel and the widget is registered only
     * for SwitchState.ON. For any other state, the goal container is hidden instead.
     */
    fun registerGoalWidgetIfEnabled() {
        if (LiveLOP0OptSetting.enable()) {
            if (CppUnlockChecker.resolveLiveMode(
                    dataChannel,
                    { null },
                    null
                ) == SwitchState.ON
            ) {
                registerGoalWidget()
            } else {
                // Looks up and caches the goal container before hiding it, so a later
                // registerGoalWidget call targets the same view.
                setGone(getStreamGoalFirstLineContainerFromXml())
            }
        } else {
            registerGoalWidget()
        }
    }

    /**
     * Delegates to the shared state holder; does nothing when previewState is null.
     */
    override fun releaseState() {
        previewState?.resetState()
    }

    /**
     * Every getter below follows this pattern: return the cached field, or find the view by id,
     * apply a nullable as cast and store the result. A missing id gives null and is looked up
     * again next time, while a view of another class would throw ClassCastException at the cast.
     */
    fun getRadioCoverFromXml(): AvatarView? =
        radioCover ?: (findViewById<View?>(R.id.s0q) as AvatarView?).also { radioCover = it }

    fun getCoverWidgetContainerFromXml(): WidgetContainer? =
        coverWidgetContainer ?: (findViewById<View?>(R.id.euk) as WidgetContainer?).also { coverWidgetContainer = it }

    fun getCloseWidgetContainerFromXml(): WidgetContainer? =
        closeWidgetContainer ?: (findViewById<View?>(R.id.dqs) as WidgetContainer?).also { closeWidgetContainer = it }

    fun getTitleWidgetContainerFromXml(): WidgetContainer? =
        titleWidgetContainer ?: (findViewById<View?>(R.id.xdj) as WidgetContainer?).also { titleWidgetContainer = it }

    fun getNotifyContainerFromXml(): WidgetContainer? =
        notifyContainer ?: (findViewById<View?>(R.id.ovb) as WidgetContainer?).also { notifyContainer = it }

    fun getLiveEventsWidgetContainerFromXml(): WidgetContainer? = liveEventsWidgetContainer
        ?: (findViewById<View?>(R.id.me3) as WidgetContainer?).also { liveEventsWidgetContainer = it }

    fun getSettingWidgetContainerFromXml(): WidgetContainer? =
        settingWidgetContainer ?: (findViewById<View?>(R.id.u95) as WidgetContainer?).also { settingWidgetContainer = it }

    fun getCustomWidgetContainerFromXml(): WidgetContainer? =
        customWidgetContainer ?: (findViewById<View?>(R.id.f2y) as WidgetContainer?).also { customWidgetContainer = it }

    fun getPlayTogetherWidgetContainerFromXml(): WidgetContainer? = playTogetherWidgetContainer
        ?: (findViewById<View?>(R.id.q2p) as WidgetContainer?).also { playTogetherWidgetContainer = it }

    fun getGuessWidgetContainerFromXml(): WidgetContainer? =
        guessWidgetContainer ?: (findViewById<View?>(R.id.iu2) as WidgetContainer?).also { guessWidgetContainer = it }

    fun getApplyWidgetContainerFromXml(): WidgetContainer? =
        applyWidgetContainer ?: (findViewById<View?>(R.id.ay7) as WidgetContainer?).also { applyWidgetContainer = it }

    /**
     * Returns a TagFlowLayout rather than a WidgetContainer. registerWidgets reads it only after
     * the apply widget has been loaded.
     */
    fun getFlowLayoutFromXml(): TagFlowLayout? =
        flowLayout ?: (findViewById<View?>(R.id.hz5) as TagFlowLayout?).also { flowLayout = it }

    fun getObsAccessRecallContainerFromXml(): WidgetContainer? = obsAccessRecallContainer
        ?: (findViewById<View?>(R.id.owy) as WidgetContainer?).also { obsAccessRecallContainer = it }

    fun getLiveProNotifyContainerFromXml(): WidgetContainer? = liveProNotifyContainer
        ?: (findViewById<View?>(R.id.mk4) as WidgetContainer?).also { liveProNotifyContainer = it }

    /**
     * Used in place of getHashtagContainerFromXml only when
     * TtliveGameObsLiveGoalAndGuessingAdaptSetting is enabled at registration.
     */
    fun getHashtagContainer2FromXml(): WidgetContainer? = hashtagContainer2
        ?: (findViewById<View?>(R.id.j25) as WidgetContainer?).also { hashtagContainer2 = it }

    fun getHashtagContainerFromXml(): WidgetContainer? =
        hashtagContainer ?: (findViewById<View?>(R.id.j24) as WidgetContainer?).also { hashtagContainer = it }

    fun getBusinessWidgetContainerFromXml(): WidgetContainer? = businessWidgetContainer
        ?: (findViewById<View?>(R.id.cul) as WidgetContainer?).also { businessWidgetContainer = it }

    fun getPromoteWidgetContainerFromXml(): WidgetContainer? = promoteWidgetContainer
        ?: (findViewById<View?>(R.id.rkv) as WidgetContainer?).also { promoteWidgetContainer = it }

    /**
     * Shared by registerGoalWidget and the hide branch in registerGoalWidgetIfEnabled, so both act
     * on one cached view.
     */
    fun getStreamGoalFirstLineContainerFromXml(): WidgetContainer? =
        streamGoalFirstLineContainer ?: (findViewById<View?>(R.id.vov) as WidgetContainer?).also { streamGoalFirstLineContainer = it }

    /**
     * Looked up by bindWidgets, not registerWidgets, as are the game highlight, replay, guide,
     * Gpppa, drops and banner containers below.
     */
    fun getLiveStudioTipsWidgetFromXml(): WidgetContainer? = liveStudioTipsWidgetContainer
        ?: (findViewById<View?>(R.id.mnn) as WidgetContainer?).also { liveStudioTipsWidgetContainer = it }

    fun getGameLiveHighlightWidgetFromXml(): WidgetContainer? = gameLiveHighlightWidgetContainer
        ?: (findViewById<View?>(R.id.ibz) as WidgetContainer?).also { gameLiveHighlightWidgetContainer = it }

    fun getReplayContainerFromXml(): WidgetContainer? =
        replayContainer ?: (findViewById<View?>(R.id.shb) as WidgetContainer?).also { replayContainer = it }

    fun getObsBroadcastGuideContainerFromXml(): WidgetContainer? = obsBroadcastGuideContainer
        ?: (findViewById<View?>(R.id.owz) as WidgetContainer?).also { obsBroadcastGuideContainer = it }

    fun getGpppaContainerFromXml(): WidgetContainer? =
        gpppaContainer ?: (findViewById<View?>(R.id.ip2) as WidgetContainer?).also { gpppaContainer = it }

    fun getPsDropsContainerFromXml(): WidgetContainer? =
        psDropsContainer ?: (findViewById<View?>(R.id.rqe) as WidgetContainer?).also { psDropsContainer = it }

    fun getBannerContainerFromXml(): WidgetContainer? =
        bannerContainer ?: (findViewById<View?>(R.id.bht) as WidgetContainer?).also { bannerContainer = it }

    /**
     * The start live, subscribe, fans club, partnership and game drops containers are always
     * looked up by registerWidgets, since their widgets are loaded without any condition.
     */
    fun getStartLiveContainerFromXml(): WidgetContainer? =
        startLiveContainer ?: (findViewById<View?>(R.id.vbo) as WidgetContainer?).also { startLiveContainer = it }

    fun getSubscribeWidgetContainerFromXml(): WidgetContainer? = subscribeWidgetContainer
        ?: (findViewById<View?>(R.id.vwn) as WidgetContainer?).also { subscribeWidgetContainer = it }

    fun getFansClubWidgetContainerFromXml(): WidgetContainer? = fansClubWidgetContainer
        ?: (findViewById<View?>(R.id.h8r) as WidgetContainer?).also { fansClubWidgetContainer = it }

    fun getPartnershipWidgetContainerFromXml(): WidgetContainer? = partnershipWidgetContainer
        ?: (findViewById<View?>(R.id.pgr) as WidgetContainer?).also { partnershipWidgetContainer = it }

    fun getGameDropsWidgetContainerFromXml(): WidgetContainer? = gameDropsWidgetContainer
        ?: (findViewById<View?>(R.id.ibc) as WidgetContainer?).also { gameDropsWidgetContainer = it }

    /**
     * Each setter replaces the cached view for its slot. A container set before registerWidgets or
     * bindWidgets receives the widget instead of the layout's own view, and setting null makes the
     * next getter search the layout again.
     */
    fun setApplyWidgetContainerFromXml(container: WidgetContainer?) {
        applyWidgetContainer = container
    }

    fun setBannerContainerFromXml(container: WidgetContainer?) {
        bannerContainer = container
    }

    fun setBusinessWidgetContainerFromXml(container: WidgetContainer?) {
        businessWidgetContainer = container
    }

    fun setCloseWidgetContainerFromXml(container: WidgetContainer?) {
        closeWidgetContainer = container
    }

    fun setCoverWidgetContainerFromXml(container: WidgetContainer?) {
        coverWidgetContainer = container
    }

    fun setCustomWidgetContainerFromXml(container: WidgetContainer?) {
        customWidgetContainer = container
    }

    fun setFansClubWidgetContainerFromXml(container: WidgetContainer?) {
        fansClubWidgetContainer = container
    }

    /**
     * The flow layout reaches the apply widget only if it is set before registerWidgets reads it.
     */
    fun setFlowLayoutFromXml(layout: TagFlowLayout?) {
        flowLayout = layout
    }

    fun setGameDropsWidgetContainerFromXml(container: WidgetContainer?) {
        gameDropsWidgetContainer = container
    }

    /**
     * Takes effect only for bindWidgets calls made after it, since the game highlight container is
     * read there.
     */
    fun setGameLiveHighlightWidgetFromXml(container: WidgetContainer?) {
        gameLiveHighlightWidgetContainer = container
    }

    fun setGpppaContainerFromXml(container: WidgetContainer?) {
        gpppaContainer = container
    }

    fun setGuessWidgetContainerFromXml(container: WidgetContainer?) {
        guessWidgetContainer = container
    }

    fun setHashtagContainer2FromXml(container: WidgetContainer?) {
        hashtagContainer2 = container
    }

    fun setHashtagContainerFromXml(container: WidgetContainer?) {
        hashtagContainer = container
    }

    fun setLiveEventsWidgetContainerFromXml(container: WidgetContainer?) {
        liveEventsWidgetContainer = container
    }

    fun setLiveProNotifyContainerFromXml(container: WidgetContainer?) {
        liveProNotifyContainer = container
    }

    fun setLiveStudioTipsWidgetFromXml(container: WidgetContainer?) {
        liveStudioTipsWidgetContainer = container
    }

    fun setNotifyContainerFromXml(container: WidgetContainer?) {
        notifyContainer = container
    }

    fun setObsAccessRecallContainerFromXml(container: WidgetContainer?) {
        obsAccessRecallContainer = container
    }

    fun setObsBroadcastGuideContainerFromXml(container: WidgetContainer?) {
        obsBroadcastGuideContainer = container
    }

    fun setPartnershipWidgetContainerFromXml(container: WidgetContainer?) {
        partnershipWidgetContainer = container
    }

    fun setPlayTogetherWidgetContainerFromXml(container: WidgetContainer?) {
        playTogetherWidgetContainer = container
    }

    fun setPromoteWidgetContainerFromXml(container: WidgetContainer?) {
        promoteWidgetContainer = container
    }

    fun setPsDropsContainerFromXml(container: WidgetContainer?) {
        psDropsContainer = container
    }

    /**
     * init has already passed the found view to AvatarLoader, so replacing it afterwards does not
     * load the avatar into the new view.
     */
    fun setRadioCoverFromXml(view: AvatarView?) {
        radioCover = view
    }

    fun setReplayContainerFromXml(container: WidgetContainer?) {
        replayContainer = container
    }

    fun setSettingWidgetContainerFromXml(container: WidgetContainer?) {
        settingWidgetContainer = container
    }

    fun setStartLiveContainerFromXml(container: WidgetContainer?) {
        startLiveContainer = container
    }

    /**
     * Also changes the target of any goal registration triggered later by the live goal observer.
     */
    fun setStreamGoalFirstLineContainerFromXml(container: WidgetContainer?) {
        streamGoalFirstLineContainer = container
    }

    fun setSubscribeWidgetContainerFromXml(container: WidgetContainer?) {
        subscribeWidgetContainer = container
    }

    fun setTitleWidgetContainerFromXml(container: WidgetContainer?) {
        titleWidgetContainer = container
    }
}
