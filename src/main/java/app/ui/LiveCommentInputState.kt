/*
 * Tracks live SEI updates and player size changes to pre-position the video player for linked
 * scenes before the full layout is ready, delegating each scene's work to a PreAdjustSceneHandle
 * chosen by scene number or SEI version. SEI data drives currentScene, layoutId, isSceneReady and
 * isPreAdjustIn1VN; onVideoSizeChanged, showEmptyView and sendAdjustPlayerEvent then read that
 * state to resize, re-range or reset the player. The class is its own LifecycleOwner, so
 * data-channel observers bound to it run only while its registry is STARTED. Theme and
 * shared-background view models are built eagerly in init or lazily in their getters, depending on
 * settings. clear() ends the lifecycle for good, while releaseView() detaches observers but leaves
 * the object ready for tryReInit().
 */
package app.ui

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.monitor.MultiGuestMonitorExternalEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceMultiGuestShareBgChannel
import com.bytedance.android.live.liveinteract.multiguestv3.HadInitLinkMicChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3CanExposeForPlayerOptChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3ShowEmptyViewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizePlayerHandler
import com.bytedance.android.livesdk.livesetting.watchlive.LiveViewPagerOnMeasureOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveOptStreamJumpExp
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Acts as a LifecycleOwner so that observers registered with this as owner follow
 * lifecycleRegistry, which init moves to STARTED and clear() moves to DESTROYED.
 */
class LiveCommentInputState(
    val container: ViewGroup,
    val dataChannel: DataChannel?,
    val fragment: Fragment?
) : LifecycleOwner, ISwitchToNewLayoutManagerV1 {

    companion object {
        private const val TAG = "NewMultiGuestV3PreAdjustPlayerManager"
        private const val EXPERIENCE_TAG = "1VNExperienceV1"
        private const val SHARED_BG_TAG = "shared_bg"

        /**
         * Passed as the delay whenever emptyViewRunnable is scheduled on the container.
         */
        const val EMPTY_VIEW_DURATION = 15000L
    }

    /**
     * Holds the last SEI that was forwarded to a matched scene handle; it is set only on the path
     * where a handle with the same version was found.
     */
    var lastSei: SeiPacket? = null

    var playerWidth = 0
    var playerHeight = 0
    var layoutId: String? = null
    /**
     * True only after onSeiUpdate finds a handle whose version matches the SEI; it gates every
     * scheduling of emptyViewRunnable and is cleared when no handle matches.
     */
    var isSceneReady = false

    /**
     * Used only to supply the id in the monitor event sent by sendAdjustPlayerEvent; clear() drops
     * it.
     */
    @JvmField
    var layoutIdProvider: (() -> String?)? = null

    /**
     * Main switch for pre-adjust mode: showEmptyView does nothing but log while it is false,
     * onSeiUpdate's release branch returns early, and tryReInit runs only while it is false.
     */
    var isPreAdjustIn1VN: Boolean = false

    /**
     * Fallback range that showEmptyView uses when neither the theme range nor the container range
     * is usable; updatePlayerRange replaces it, possibly with null.
     */
    var playerRange: Rect? = Rect()
    var parentSize: Pair<Int, Int>? = Pair(0, 0)

    /**
     * Filled in init with at most one handle per enabled setting, so it may stay empty; lookups go
     * by scene() in getCurrentSceneHandle and by version() in onSeiUpdate.
     */
    val sceneHosts: MutableList<PreAdjustSceneHandle> = mutableListOf()

    /**
     * Starts at -1; checkLiveScene resets it to -1, and updateIsPreAdjustIn1VN(false) does so too
     * when the ratio-optimize flag is off.
     */
    var currentScene = -1

    val lifecycleRegistry: LifecycleRegistry by lazyUnlock { LifecycleRegistry(this) }

    /**
     * Calls showEmptyView, which posts this same runnable again while the expose flag is true and
     * isSceneReady holds, so it repeats every EMPTY_VIEW_DURATION until the flag changes or the
     * callbacks are removed.
     */
    val emptyViewRunnable = Runnable {
        LiveLog.i(EXPERIENCE_TAG, "${TAG}_runnable showEmptyView")
        showEmptyView("runnable")
    }

    val roomObserver: (Room?) -> Unit = { }

    /**
     * Cancels any pending empty-view run and reschedules it only when the new value is exactly
     * true; a null or false value leaves it cancelled, and nothing happens before the scene is
     * ready.
     */
    val canExposeObserver: (Boolean?) -> Unit = { canExpose ->
        if (isSceneReady) {
            HandlerHook.viewRemoveCallbacks(container, emptyViewRunnable)
            if (canExpose == true) {
                HandlerHook.viewPostDelay(container, emptyViewRunnable, EMPTY_VIEW_DURATION)
            }
        }
    }

    /**
     * Ignores the event payload; any posted MultiGuestV3ShowEmptyViewEvent triggers showEmptyView.
     */
    val emptyViewObserver: (Any?) -> Unit = {
        showEmptyView("showEmptyViewEvent")
    }

    /**
     * Registered on the player handler in onVideoSizeChanged when a layoutId is known, and removed
     * again by release().
     */
    val playerCallback = PreAdjustPlayerListener(this)

    /**
     * Held behind lazyUnlock and read only through getPlayerHandler, so each caller gets the same
     * CoHostDelegateImpl built on container.
     */
    val playerHandlerHolder = lazyUnlock {
        CoHostDelegateImpl(
            container = container,
        )
    }

    /**
     * Set after the theme view model was attempted; init passes it to initObservers to decide
     * whether the background observers are wired there.
     */
    var isThemeModelInited = false

    @JvmField
    var themeViewModel: MultiGuestThemeViewModel? = null

    @JvmField
    var sharedBgViewModel: MultiGuestSharedBgGuestViewModel? = null

    /**
     * Order matters here: handles and view models are created first, observers are registered
     * next, and the lifecycle reaches STARTED last so the registered observers become active.
     */
    init {
        LiveLog.i(EXPERIENCE_TAG, "${TAG}_init")
        // Each enabled setting adds one handle, so sceneHosts can hold zero, one or two handles
        // after construction.
        if (MultiGuestV3RoomLoadingOptSetting.INSTANCE.isEnable()) {
            sceneHosts.add(createSceneHandle(4))
        }
        if (MultiCohostRoomLoadingOptSetting.INSTANCE.isEnable()) {
            sceneHosts.add(createSceneHandle(2))
        }

        // Eager path: when this setting is true, both view models are created now instead of in
        // their lazy getters.
        if (LiveViewPagerOnMeasureOptSetting.INSTANCE.disableInitInNeed()) {
            try {
                fragment?.run {
                    val themeClass = MultiGuestThemeViewModel::class
                    val stateFactory = AssemStateFactory()
                    val owner = ViewModelOwners.ownerOf(this)
                    val factory = ViewModelOwners.factoryOf(this)
                    val argsFactory = AssemArgsFactory()
                    val viewModel = AssemViewModelCreator.create(
                        { themeClass.java.name },
                        stateFactory,
                        owner,
                        factory,
                        argsFactory,
                        { this },
                        { requireActivity() },
                        FragmentHolder(this, false),
                        { it },
                        themeClass
                    ) as MultiGuestThemeViewModel
                    // Uses the same scope name that clear() looks up when destroying the view
                    // models, so creation and teardown stay paired.
                    viewModel.onCreate(AssemScopes.getScope(this, "linkMicScope"))
                    isThemeModelInited = true
                    themeViewModel = viewModel
                    // With the flick option on, the theme observer is wired right away; with it
                    // off, initObservers wires it only when given true.
                    if (MultiGuestSharebgFlickOpt.isEnable()) {
                        initThemeObserver()
                    }

                    // The shared-background model is built only when capability 128 is absent;
                    // otherwise sharedBgViewModel stays null and the later lookups simply skip
                    // shared-background work.
                    if (!MultiGuestResourceManager.hasCapability(128)) {
                        val sharedBgClass = MultiGuestSharedBgGuestViewModel::class
                        val sharedBgViewModel = AssemViewModelCreator.create(
                            { sharedBgClass.java.name },
                            stateFactory,
                            ViewModelOwners.ownerOf(this),
                            ViewModelOwners.factoryOf(this),
                            argsFactory,
                            { this },
                            { requireActivity() },
                            FragmentHolder(this, false),
                            { it },
                            sharedBgClass
                        ) as MultiGuestSharedBgGuestViewModel
                        // Links the shared-background model to the theme model before onCreate,
                        // and its observer is attached only after the field has been assigned.
                        sharedBgViewModel.themeViewModel = getThemeViewModel()
                        sharedBgViewModel.dataChannel = dataChannel
                        sharedBgViewModel.onCreate(AssemScopes.getScope(this, "linkMicScope"))
                        this@LiveCommentInputState.sharedBgViewModel = sharedBgViewModel
                        initSharedBgObserver()
                    }
                }
            } catch (e: Throwable) {
                // Any failure while building the view models is logged and swallowed, so
                // construction continues with whichever models were assigned before the error.
                TLog.e(TAG, "SharedBg newViewModel fail in pre-adjust. $e", null, null)
            }
        }

        // Receives true only if the theme model was set up above; otherwise the shared-background
        // and theme observers are not wired at this point.
        initObservers(isThemeModelInited)

        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }


    /**
     * Records the new video size, and under the ratio-optimize flag either resets the player to
     * full screen or forwards the size to the player handler.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        this.playerWidth = width
        this.playerHeight = height
        val linkMicStatus = ServiceRegistry.getService(IInteractService::class.java).getLinkMicState()
        if (LinkmicRtcRatioOptimizePlayerHandler.isEnable()) {
            // Acts only when link mic is not active (never initialised, or the service reports
            // state 0) and the current handle is not unlinked; for example, initialised with state
            // 2 skips everything.
            if ((!isHadInitLinkMic() || linkMicStatus == 0) && !isLinkMicClose()) {
                // Without a layout from SEI, a full-screen reset is sent for currentScene; with
                // one, the listener is attached before the size is handed over.
                if (layoutId == null) {
                    sendAdjustPlayerEvent(currentScene, null, "onVideoSizeChange")
                } else {
                    getPlayerHandler()?.setPageListener(playerCallback)
                    getPlayerHandler()?.setSize(Pair(width, height))
                }
            }
        }
    }

    /**
     * Updates scene state from each SEI, then either forwards the SEI to the matching scene handle
     * (when link mic has not entered) or releases the pre-adjust state.
     */
    override fun onSeiUpdate(sei: SeiPacket?) {
        var roomId: Long? = null
        // The room id is used only for logging in checkLiveScene and the release path.
        dataChannel?.let { dc ->
            (dc.get(RoomChannel::class.java) as? Room)?.let {
                roomId = it.id
            }
        }
        if (LinkmicRtcRatioOptimizePlayerHandler.isEnable()) {
            // With the stream-jump experiment on, app data always comes from SeiHelper; otherwise
            // the SEI's own appData is used directly whenever it already carries a dsl.
            if (LiveOptStreamJumpExp.INSTANCE.isEnable()) {
                val seiAppData = SeiHelper.getSeiAppData(sei)
                if (seiAppData != null) {
                    layoutId = seiAppData.dsl?.layoutId
                    currentScene = seiAppData.resolveScene()
                }
            } else {
                val seiAppData = if (sei?.seiStruct?.appData?.dsl != null) {
                    sei.seiStruct?.appData
                } else {
                    SeiHelper.getSeiAppData(sei)
                }
                if (seiAppData != null) {
                    layoutId = seiAppData.dsl?.layoutId
                    currentScene = seiAppData.resolveScene()
                }
            }
        }
        val linkMicStatus = ServiceRegistry.getService(IInteractService::class.java).getLinkMicState()
        // Under the ratio-optimize flag, link mic counts as entered only when it was initialised
        // and its state is non-zero, or the handle is unlinked; without the flag, initialisation
        // alone is enough. Example: initialised with state 0 gives false with the flag but true
        // without it.
        val enter =
            if (LinkmicRtcRatioOptimizePlayerHandler.isEnable()) {
                (isHadInitLinkMic() && linkMicStatus != 0) || isLinkMicClose()
            } else {
                isHadInitLinkMic() || isLinkMicClose()
            }
        if (!enter) {
            val seiAppData = SeiHelper.getSeiAppData(sei)
            if (seiAppData != null) {
                currentScene = seiAppData.resolveScene()
                // Matches by SEI version, not by scene number, so a handle is found even when
                // currentScene points to a different scene.
                val targetLayoutManager = sceneHosts.find { it.version() == seiAppData.version }
                if (targetLayoutManager != null) {
                    // Once a handle matches, every path below returns, so the not-ready reset
                    // after this block runs only when app data is missing or no handle matches.
                    isSceneReady = true
                    LiveLog.i(EXPERIENCE_TAG, "${TAG}_onSeiUpdate")
                    if (!isPreAdjustIn1VN) {
                        updateIsPreAdjustIn1VN(true)
                    }
                    val latestAppData = SeiHelper.getSeiAppData(sei)
                    if (latestAppData != null) {
                        LinkMicExtraInfoHandler.handle(
                            latestAppData.anchorLinkMicId,
                            latestAppData.businessExtraInfo
                        )
                        LinkMicPayloadReader.read(sei) { }
                        getSharedBgViewModel()?.handleSei(latestAppData, null)
                        MultiGuestBgTrackRecorder.onSeiUpdate(latestAppData)
                        MultiGuestLiveRatioRecorder.onSetLayout(latestAppData)
                    }
                    lastSei = sei
                    val roomInfo = MultiGuestHostChannelStore.getRoom(dataChannel)
                    // Forwards the SEI only if the current handle is linked (or there is none) and
                    // the room is unknown or accepted by the handle; a failed matchRoom check
                    // falls through to the log and return.
                    if ((getCurrentSceneHandle()?.isLinked()
                            ?: true) && (roomInfo == null || getCurrentSceneHandle()?.matchRoom(roomInfo) != false)
                    ) {
                        val view: View = container
                        val action: (View) -> Unit = { getCurrentSceneHandle()?.handleSei(sei) }
                        // Dispatch right away once the container is laid out, else after the next layout pass.
                        if (view.width > 0) {
                            action(view)
                            return
                        }
                        HandlerHook.viewPost(view, Runnable { action(view) })
                        return
                    }
                    LiveLog.i(EXPERIENCE_TAG, "${TAG}_sendSeiToLinkLayoutManager1")
                    return
                }

            }
            // Reached when the SEI has no usable app data or no handle version matches it; the
            // scene is marked not ready before the live-end check.
            isSceneReady = false
            checkLiveScene(sei, roomId, "2")

            LiveLog.i(
                EXPERIENCE_TAG, "${TAG}_onSeiUpdate not 1vn, sei seiAppData = ${sei?.seiStruct?.appData})"
            )

            // Full teardown happens only when a current handle exists and reports itself unlinked.
            if (isLinkMicClose()) {
                LiveLog.i(EXPERIENCE_TAG, "${TAG}_onSeiUpdate release all")
                release()
                releaseView("onSeiUpdate", true)
            }
        } else {
            // Link mic has entered: the live-end check still runs, but state is released only if
            // pre-adjust mode was active.
            checkLiveScene(sei, roomId, "1")
            if (!isPreAdjustIn1VN) {
                return
            }
            LiveLog.i(EXPERIENCE_TAG, "${TAG}_onSeiUpdate release roomId = $roomId")
            // The view is released only when the handle is unlinked; release() still removes the
            // page listener and room observer either way.
            if (isLinkMicClose()) {
                releaseView("onSeiUpdate can't handleSei", true)
            }
            release()
        }
    }


    /**
     * Reports whether SEI processing has switched the player into pre-adjust mode.
     */
    override fun isPreAdjust(): Boolean {
        return isPreAdjustIn1VN
    }

    /**
     * Runs only while not in pre-adjust mode, typically after releaseView turned it off; it
     * re-initialises every handle and re-registers observers with true, which also wires the
     * background observers when the flick option is off.
     */
    override fun tryReInit() {
        if (!isPreAdjustIn1VN) {
            LiveLog.i(EXPERIENCE_TAG, "${TAG}_tryReInit")

            sceneHosts.forEach { it.init() }
            initObservers(true)
        }
    }

    override fun setLayoutIdProvider(provider: (() -> String?)) {
        layoutIdProvider = provider
    }

    /**
     * Final teardown: the lifecycle goes to DESTROYED so observers bound to this stop, the timer
     * and handles are released, and both view models are destroyed in the same scope they were
     * created in.
     */
    override fun clear() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        HandlerHook.viewRemoveCallbacks(container, emptyViewRunnable)
        sceneHosts.forEach {
            it.release()
        }

        // The getters may build a view model at this point if lazy init is enabled and none exists
        // yet, only for it to be destroyed right away.
        fragment?.run {
            val scope = AssemScopes.getScope(this, "linkMicScope")
            getSharedBgViewModel()?.onDestroy(scope)
            getThemeViewModel()?.onDestroy(scope)
        }
        dataChannel?.removeObserver(fragment)
        dataChannel?.removeObserver(roomObserver)

        layoutIdProvider = null
    }

    /**
     * Backed by lifecycleRegistry, whose state moves between STARTED (init, releaseView) and
     * DESTROYED (clear).
     */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun getScene(): Int {
        return currentScene
    }

    /**
     * Stores the new range and parent size, passes the parent size to the current handle, then
     * reapplies ranges through showEmptyView.
     */
    override fun updatePlayerRange(range: Rect?, parentSize: Pair<Int, Int>?) {
        this.playerRange = range
        this.parentSize = parentSize

        LiveLog.i(
            EXPERIENCE_TAG,
            "updatePlayerRangeAndParentSize actualRange = $playerRange" +
                " actualParentSize = ${this.parentSize}"
        )

        getCurrentSceneHandle()?.updateParentSize(parentSize)

        showEmptyView("updatePlayerRangeAndParentSize")
    }

    /**
     * Detects that the live layout has ended: under the ratio-optimize flag, an empty SEI while a
     * positive scene is set clears layoutId, sets currentScene to -1 and resets the player.
     * Example: currentScene 4 and an empty SEI send a full-screen reset that targets scene 4.
     */
    fun checkLiveScene(
        sei: SeiPacket?,
        roomId: Long?,
        source: String
    ) {
        if (LinkmicRtcRatioOptimizePlayerHandler.isEnable() && SeiHelper.isEmpty(sei)) {
            if (currentScene > 0) {
                LiveLog.i(EXPERIENCE_TAG, "check live scene, source:$source, roomId:$roomId")
                layoutId = null
                // The scene is captured before the reset because sendAdjustPlayerEvent needs the
                // old value to choose which handle gets true.
                val targetScene = currentScene
                currentScene = -1
                sendAdjustPlayerEvent(targetScene, null, "check live end")
            }
        }
    }

    /**
     * Builds and prepares the handle for a scene number; only 2 and 4 are accepted, and any other
     * value throws IllegalArgumentException.
     */
    fun createSceneHandle(scene: Int): PreAdjustSceneHandle {
        return when (scene) {
            2 -> {
                val impl = MultiCohostPreAdjustHandle(dataChannel)
                // The two handle types need different setup calls before use: prepare(false) for
                // scene 2 and init() for scene 4.
                impl.prepare(false)
                impl
            }

            4 -> {
                val impl = MultiGuestPreAdjustHandle(container, dataChannel)
                impl.init()
                impl
            }

            else -> {
                throw IllegalArgumentException(
                    "scene is illegal please check!"
                )
            }

        }
    }

    /**
     * Returns the single handle whose scene() equals currentScene; it returns null both when none
     * matches and when more than one matches.
     */
    fun getCurrentSceneHandle(): PreAdjustSceneHandle? {
        val targetHandles = sceneHosts.filter { it.scene() == currentScene }
        if (targetHandles.isEmpty()) {
            return null
        } else if (targetHandles.size > 1) {
            LiveLog.i(EXPERIENCE_TAG, "${TAG}_getCurrentSceneHandle size is larger than 1")
            return null
        } else {
            return ListProtector.get(targetHandles, 0) as PreAdjustSceneHandle
        }

    }

    /**
     * Always returns the lazily held instance; the nullable return type only lets callers use safe
     * calls.
     */
    fun getPlayerHandler(): CoHostDelegate? {
        return playerHandlerHolder.value
    }


    /**
     * With a layout, it optionally posts a LAYOUT_RENDERED monitor event and adjusts only the
     * current handle; with null, every handle is reset, and only the one whose scene equals
     * expectedScene gets true. Example: expectedScene 4 with handles for scenes 4 and 2 passes
     * true to the first and false to the second.
     */
    fun sendAdjustPlayerEvent(
        expectedScene: Int,
        layoutId: LocalLayoutInfo?,
        source: String
    ) {
        LiveLog.i(
            EXPERIENCE_TAG,
            "${TAG}_sendAdjustPlayerEvent, resetToFullScreen:${layoutId == null},"
                    + " layoutId=${layoutId?.getLayoutId()}, source:$source"
        )

        if (layoutId != null) {
            if (MultiGuestSharebgFlickOpt.isEnable()) {
                // The event is sent only when a provider is set and returns a non-null id.
                layoutIdProvider?.invoke()?.let {
                    dataChannel?.post(
                        MultiGuestMonitorExternalEvent::class.java,
                        MultiGuestMonitorParam(
                            it, MultiGuestMonitorState.LAYOUT_RENDERED
                        )
                    )
                }
            }

        }
        if (layoutId != null) {
            getCurrentSceneHandle()?.adjustPlayer(layoutId)
        } else {
            sceneHosts.forEach {
                it.resetToFullScreen(it.scene() == expectedScene)
            }
        }
    }

    /**
     * Sets pre-adjust mode; when the ratio-optimize flag is off, turning it off also forgets the
     * current scene, while with the flag on the scene is kept.
     */
    fun updateIsPreAdjustIn1VN(value: Boolean) {
        isPreAdjustIn1VN = value
        if (!LinkmicRtcRatioOptimizePlayerHandler.isEnable()) {
            if (!isPreAdjustIn1VN) {
                currentScene = -1
            }
        }
        LiveLog.i(EXPERIENCE_TAG, "${TAG}_updateIsPreAdjustIn1VN value = $isPreAdjustIn1VN")
    }

    /**
     * Reapplies the player's visible range, shared-background value and divider type to the
     * current scene, and keeps the empty-view timer running while the expose flag and scene
     * readiness allow.
     */
    fun showEmptyView(source: String) {
        LiveLog.i(EXPERIENCE_TAG, "${TAG}_showEmptyView source:$source")
        if (!isPreAdjustIn1VN) {
            LiveLog.i(EXPERIENCE_TAG, "showEmptyView return as isPreAdjustIn1VN 's value is false!")
        } else {
            getPlayerHandler()?.let { playerHandler ->
                if ((dataChannel?.get(MultiGuestV3CanExposeForPlayerOptChannel::class.java) == true) && isSceneReady) {
                    HandlerHook.viewRemoveCallbacks(container, emptyViewRunnable)
                    HandlerHook.viewPostDelay(container, emptyViewRunnable, EMPTY_VIEW_DURATION)
                }

                // Theme range first, then the container range; fall back to the last player range if unusable.
                val sharedBg = getThemeViewModel()?.getState()?.actualRange
                    ?: playerHandler.getContainerInfo()?.getContainerActualRange()
                // The container range is tried only when the theme range is null; an empty theme
                // range goes straight to playerRange. Example: a theme range of 0 by 300 uses
                // playerRange even if the container range is valid.
                val actualRange = if (sharedBg != null && sharedBg.width() > 0 && sharedBg.height() > 0) {
                    sharedBg
                } else {
                    playerRange
                }
                if (actualRange != null) {
                    getCurrentSceneHandle()?.updateRange(actualRange)
                }

                // Writes an empty string when no theme model or state exists, so the channel is
                // always overwritten on this path.
                dataChannel?.put(
                    AudienceMultiGuestShareBgChannel::class.java,
                    getThemeViewModel()?.getState()?.shareBg ?: ""
                )

                val currentModel = getThemeViewModel()
                val currentState = currentModel?.getState()
                // Falls back to the normal divider type when the theme model or its state is
                // missing.
                val dividerType = if (currentModel != null && currentState != null) {
                    currentState.dividerType
                } else {
                    DividerType.DIVIDER_TYPE_NORMAL.type
                }

                playerHandler.updateDividerType(dividerType)
            }
        }

        // This scheduling runs even when pre-adjust mode is off, still gated by the expose flag
        // and scene readiness.
        if ((dataChannel?.get(MultiGuestV3CanExposeForPlayerOptChannel::class.java) == true) && isSceneReady) {
            HandlerHook.viewRemoveCallbacks(container, emptyViewRunnable)
            HandlerHook.viewPostDelay(container, emptyViewRunnable, EMPTY_VIEW_DURATION)
        }
    }

    /**
     * Partial release that only stops player callbacks and room updates; handles, observers and
     * lifecycle state are left unchanged.
     */
    fun release() {
        LiveLog.i(EXPERIENCE_TAG, "${TAG}_release")
        getPlayerHandler()?.removePageListener(playerCallback)
        dataChannel?.removeObserver(roomObserver)
    }

    /**
     * All three data-channel observers are bound to this as owner, so they fire only while
     * lifecycleRegistry is at least STARTED and are dropped by removeObserver(this).
     */
    fun initObservers(hasInitedMultiGuestThemeViewModel: Boolean) {
        dataChannel?.subscribe(this, RoomChannel::class.java, roomObserver)
        dataChannel?.observe(this, MultiGuestV3ShowEmptyViewEvent::class.java, emptyViewObserver)
        dataChannel?.observe(
            this, MultiGuestV3CanExposeForPlayerOptChannel::class.java, canExposeObserver
        )

        LiveLog.i(
            SHARED_BG_TAG,
            "${TAG}_initObserve hasInitedMultiGuestThemeViewModel:$hasInitedMultiGuestThemeViewModel"
        )
        // In this branch the background observers are wired here; with the flick option on, they
        // are wired when each view model is created instead.
        if (hasInitedMultiGuestThemeViewModel && !MultiGuestSharebgFlickOpt.isEnable()) {
            initSharedBgObserver()
            initThemeObserver()
        }

        dataChannel?.get(MultiGuestInfoChannel::class.java)
    }

    /**
     * Pushes each shared-background URL into AudienceMultiGuestShareBgChannel and refreshes the
     * current handle's range when the theme reports a non-empty range.
     */
    fun initSharedBgObserver() {
        val sharedBgViewModel = getSharedBgViewModel()
        if (sharedBgViewModel != null) {
            val config = ObserverConfig<String>()
            // First refresh delivers the current URL at once instead of waiting for the next
            // change.
            config.setFirstRefresh(true)
            config.lazyPost = true
            sharedBgViewModel.selectSubscribe(
                MultiGuestSharedBgGuestState::sharedBgUrl,
                config,
                this
            ) { sharedBg ->
                dataChannel?.put(
                    AudienceMultiGuestShareBgChannel::class.java, sharedBg
                )
                val actualRange = getThemeViewModel()?.getState()?.actualRange
                if (actualRange != null && actualRange.width() > 0 && actualRange.height() > 0) {
                    getCurrentSceneHandle()?.updateRange(actualRange)
                }
            }
        }
    }

    /**
     * Listens to the theme's showMultiGuest flag: true reapplies the player range, false paints
     * the container black.
     */
    fun initThemeObserver() {
        val themeViewModel = getThemeViewModel()
        if (themeViewModel != null) {
            // This observer follows the fragment rather than this object, so clear() and
            // releaseView() ending this lifecycle do not detach it.
            val owner = fragment
            val config = ObserverConfig<Boolean>()
            config.setFirstRefresh(true)
            config.lazyPost = true
            themeViewModel.bindAbilityListeners(
                DividerState::showMultiGuest,
                config,
                owner
            ) { show ->
                if (show) {
                    showEmptyView("shared_bg listener container show multi guest0")
                } else {
                    container.setBackgroundColor(Color.BLACK)
                }
            }
        }
    }

    /**
     * Returns the stored model; when lazy init is enabled and none exists, it builds one under a
     * lock on this and stores the result, even if that result is null.
     */
    fun getThemeViewModel():
            MultiGuestThemeViewModel? {
        if (LiveViewPagerOnMeasureOptSetting.INSTANCE.enableInitInNeed()) {
            return if (themeViewModel == null) {
                var result: MultiGuestThemeViewModel? = null
                // The null check is made before taking the lock, so the lock serialises creation
                // but does not repeat the check.
                synchronized(this) {
                    LiveLog.i(SHARED_BG_TAG, "${TAG}_initMultiGuestThemeViewModel")
                    try {
                        fragment?.run {
                            val themeClass = MultiGuestThemeViewModel::class
                            val viewModel = AssemViewModelCreator.create(
                                { themeClass.java.name },
                                AssemStateFactory(),
                                ViewModelOwners.ownerOf(this),
                                ViewModelOwners.factoryOf(this),
                                AssemArgsFactory(),
                                { this },
                                { requireActivity() },
                                FragmentHolder(this, false),
                                { it },
                                themeClass
                            ) as MultiGuestThemeViewModel
                            viewModel.onCreate(AssemScopes.getScope(this, "linkMicScope"))
                            result = viewModel
                        }

                    } catch (e: Throwable) {
                        TLog.e(TAG, "SharedBg newViewModel fail in pre-adjust. $e", null, null)
                    }
                    // Set even when creation failed or fragment was null, marking that an attempt
                    // was made.
                    isThemeModelInited = true
                }
                themeViewModel = result
                // The observer is attached only after the field is assigned, since
                // initThemeObserver reads the model back through this getter.
                if (result != null && MultiGuestSharebgFlickOpt.isEnable()) {
                    initThemeObserver()
                }
                result
            } else {
                themeViewModel
            }
        } else {
            return themeViewModel
        }
    }


    /**
     * Same lazy pattern as getThemeViewModel, skipped when capability 128 is present; the lazy
     * build also calls getThemeViewModel, which may create the theme model too.
     */
    fun getSharedBgViewModel():
            MultiGuestSharedBgGuestViewModel? {
        if (LiveViewPagerOnMeasureOptSetting.INSTANCE.enableInitInNeed()) {
            return if (sharedBgViewModel == null) {
                var result: MultiGuestSharedBgGuestViewModel? = null
                synchronized(this) {
                    LiveLog.i(SHARED_BG_TAG, "${TAG}_initMultiGuestSharedBgGuestViewModel")

                    try {
                        val host = fragment
                        // With no fragment, the non-null assertion throws, the catch logs it, and
                        // the field stays null.
                        if (!MultiGuestResourceManager.hasCapability(128)) {
                            val sharedBgClass = MultiGuestSharedBgGuestViewModel::class
                            val viewModel = AssemViewModelCreator.create(
                                { sharedBgClass.java.name },
                                AssemStateFactory(),
                                ViewModelOwners.ownerOf(host!!),
                                ViewModelOwners.factoryOf(host),
                                AssemArgsFactory(),
                                { host },
                                { host.requireActivity() },
                                FragmentHolder(host, false),
                                { it },
                                sharedBgClass
                            ) as MultiGuestSharedBgGuestViewModel
                            viewModel.themeViewModel = getThemeViewModel()
                            viewModel.dataChannel = dataChannel
                            viewModel.onCreate(AssemScopes.getScope(host, "linkMicScope"))
                            result = viewModel
                        }
                    } catch (e: Throwable) {
                        TLog.e(TAG, "SharedBg newViewModel fail in pre-adjust. $e", null, null)
                    }
                }
                sharedBgViewModel = result
                if (result != null && MultiGuestSharebgFlickOpt.isEnable()) {
                    initSharedBgObserver()
                }
                result
            } else {
                sharedBgViewModel
            }
        } else {
            return sharedBgViewModel
        }
    }

    /**
     * True only when the channel holds exactly true; a missing channel or value counts as false.
     */
    fun isHadInitLinkMic(): Boolean {
        return dataChannel?.get(HadInitLinkMicChannel::class.java) == true
    }

    /**
     * True only when a current handle exists and reports it is not linked; with no handle, or an
     * ambiguous one, it returns false.
     */
    fun isLinkMicClose(): Boolean {
        return getCurrentSceneHandle()?.let {
            !it.isLinked()
        } ?: false
    }

    /**
     * Detaches observers and handles and leaves pre-adjust mode, but keeps the lifecycle at
     * STARTED so tryReInit can register observers again.
     */
    fun releaseView(
        source: String,
        isCheckMultiGuestV3: Boolean
    ) {
        // With the check on, only an explicit false in the expose channel skips the release; null
        // or true proceeds.
        if (isCheckMultiGuestV3) {
            if (dataChannel?.get(MultiGuestV3CanExposeForPlayerOptChannel::class.java) == false) {
                return
            }
        }
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        sceneHosts.forEach { it.release() }

        LiveLog.i(
            EXPERIENCE_TAG,
            "${TAG}_releaseView isLinkMicClose = ${isLinkMicClose()}" +
                " from = $source hc = ${hashCode()} roomId = ${
                    (dataChannel?.get(RoomChannel::class.java) as? Room)?.id
                }"
        )

        // Removes the owner-bound observers registered in initObservers, plus anything keyed by
        // the fragment and the room observer.
        dataChannel?.removeObserver(this)
        dataChannel?.removeObserver(fragment)
        dataChannel?.removeObserver(roomObserver)

        HandlerHook.viewRemoveCallbacks(container, emptyViewRunnable)
        // Done last so that isPreAdjustIn1VN is false afterwards, which is the condition tryReInit
        // needs to run.
        updateIsPreAdjustIn1VN(false)
    }
}
