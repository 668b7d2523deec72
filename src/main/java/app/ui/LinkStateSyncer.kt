/*
 * Keeps the session's link state in step with incoming link state messages. The listener is
 * registered on resume and unregistered on pause, so messages arrive only in between. Each message
 * whose scene matches is logged and turned into a LinkStatusState. That state is applied through
 * applyLinkState when the skip setting is off, and optionally reported as JSON. applyLinkState
 * accepts only versions newer than the last one applied, then refocuses the local user.
 * resetLinkState builds the rollback state after a failed change request.
 */
package app.ui

import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicStateSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiHostPauseLiveAnchorSkipEnableSetting
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONObject
import alrelin.linkmic.controller.ChangeStateReq
import webcast.im.LinkStateMessage

/** 管理连麦状态同步 */
internal class LinkStateSyncer(
    private val stateHost: LiveInteractSessionState,
) : LinkStateListener, LifecycleListener, CoroutineContextHolder {

    /**
     * Highest clientVersion applied so far; because it starts at 0, a message with version 0 or
     * lower is never applied.
     */
    private val lastVersion = AtomicLong(0)
    private val messageCenter by lazy { LinkServiceProvider.serviceImpl.messageCenter }
    private val lazyHandler = LazyFactory.create { ChangeStateHandlerImpl(this) }
    private val lazyConfig = LazyFactory.create { LinkportServiceProvider.getLinkModule().config }

    /**
     * Main dispatcher, so the uiPos refresh launched in onLinkStateChanged runs there.
     */
    override val coroutineContext: CoroutineContext = CoroutineDispatchers.mainDispatcher

    override fun onResume(host: AbilityHost) {
        messageCenter?.registerListener(this)
    }

    override fun onPause(host: AbilityHost) {
        messageCenter?.unregisterListener(this)
    }

    override fun onLinkStateChanged(message: LinkStateMessage) {
        val sessionAbility = stateHost.getSessionAbility()
        // With no session ability the left side is null, so any message with a non-null scene is
        // dropped here.
        if (sessionAbility?.scene() != message.scene) {
            logger.e("different scene when message received: ${message.scene}")
            return
        }

        val messageType = message.stateType
        // A missing session gives an empty session id in the log.
        val sessionId = stateHost.getSessionAbility()?.getSessionId().orEmpty()
        ChangeStateLogger.log(
            message.clientSendTime,
            messageType,
            sessionId,
            null,
            false,
        )

        // Layout falls back to the current one when the message has none. uiPos comes from the
        // message unless it is empty and the zoom gate is on; in that case the current uiPos is
        // kept and a refresh block is launched.
        val layoutUiState = LayoutSnapshot(
            layout = message.layout ?: stateHost.state.layoutUiState.layout,
            uiPos = message.uiPos
                .takeUnless { it.isEmpty() && ZoomFeatureGate.isEnabled(isZoomEligible()) }
                ?: run {
                    launch(block = UiPosRefreshBlock(this))
                    stateHost.state.layoutUiState.uiPos
                },
        )
        val linkState = LinkStatusState(
            clientVersion = message.version,
            layoutUiState = layoutUiState,
            linkUserState = message.userStates.map(UserStateConverter::toUserState),
            sharedBgStickerId = message.background?.stickerId,
            aigcWallpaperUrl = message.wallpaperUrl,
        )

        // With the skip setting enabled the state is never applied, but the stat report below
        // still runs.
        if (!MultiHostPauseLiveAnchorSkipEnableSetting.isEnable()) {
            applyLinkState(linkState)
        }

        // The report is built only when enableStatReport() returns true.
        if (LinkMicStateSetting.enableStatReport()) {
            ViewUtils.report(
                JSONObject().apply {
                    put("state_version", linkState.clientVersion)
                    put("layout_id", linkState.layoutUiState.layout.layoutId.orEmpty())
                    put("background_image", linkState.sharedBgStickerId.orEmpty())
                    put("aigc_wallpaper", linkState.aigcWallpaperUrl.orEmpty())
                    put(
                        "user_states",
                        JSONArray().apply {
                            linkState.linkUserState.forEach {
                                put(
                                    JSONObject().apply {
                                        put("link_mic_id", it.linkMicId)
                                        put("user_id", it.user?.uid ?: "")
                                        put(
                                            "online_user_state",
                                            when (it.onlineUserState) {
                                                0 -> "undefined"
                                                1 -> "normal"
                                                else -> "paused"
                                            },
                                        )
                                        put("video_mute", it.videoMuted)
                                        put("audio_mute", it.audioMuted)
                                        put("avatar_id", it.avatarId)
                                    },
                                )
                            }
                        },
                    )
                },
            )
        }
    }

    /**
     * Drops any state whose version is not newer: with lastVersion 5, version 5 is ignored while
     * version 6 is applied and stored.
     */
    fun applyLinkState(linkState: LinkStatusState) {
        if (lastVersion.get() >= linkState.clientVersion) return
        lastVersion.set(linkState.clientVersion)
        // The reducer ignores the previous state, so every field, including stateChangeStatus,
        // comes from linkState.
        stateHost.updateState(0) { linkState }

        logger.d("[fireEvent] received state $linkState")
        // The focused user is the entry whose linkMicId equals the local RTC user's, or null when
        // no entry matches.
        val layoutUserState = linkState.linkUserState.find {
            it.linkMicId == stateHost.getRtcUserInfo()?.getLinkMicId()
        }
        stateHost.setFocusedUser(0, userState = layoutUserState)
    }

    /**
     * Builds the state to fall back to after a change request fails. The result is prev with one
     * part restored from current, and stateChangeStatus is set to an error carrying the request's
     * state type and throwable.
     */
    fun resetLinkState(
        prev: LinkStatusState,
        req: ChangeStateReq,
        current: LinkStatusState,
        e: Throwable?,
    ): LinkStatusState {
        val messageType: Int = req.stateType
        val oldUserMappings: List<UserState>

        when (messageType) {
            // Type 1 restores only the layout from current; user states stay as in prev.
            1 -> {
                logger.d("【RESET】trying to reset layout state [${req.layoutState?.layoutId}]")
                return prev.copy(
                    layoutUiState = current.layoutUiState,
                    stateChangeStatus = ErrorResult(StateTypeException(req.stateType, error = e)),
                )
            }

            else -> {
                val toUserId = stateHost.getRtcUserInfo()?.getLinkMicId()
                // Only the local user's entry is touched; every other entry is kept from prev.
                oldUserMappings = prev.linkUserState.map { ownUserState ->
                    if (ownUserState.linkMicId == toUserId) {
                        // Types 2 to 6 each copy one field from current's entry; for example, type
                        // 3 takes only audioMuted. An unknown type, or no matching entry in
                        // current, leaves the entry unchanged.
                        current.linkUserState.find { it.linkMicId == toUserId }
                            ?.also {
                                logger.d("【RESET】trying to reset user state [$messageType]")
                            }
                            ?.let {
                                when (messageType) {
                                    2 -> ownUserState.copy(
                                        onlineUserState = it.onlineUserState,
                                    )

                                    3 -> ownUserState.copy(
                                        audioMuted = it.audioMuted,
                                    )

                                    4 -> ownUserState.copy(
                                        videoMuted = it.videoMuted,
                                    )

                                    5 -> ownUserState.copy(
                                        rtcConnection = it.rtcConnection,
                                    )

                                    6 -> ownUserState.copy(
                                        networkState = it.networkState,
                                    )

                                    else -> null
                                }
                            } ?: ownUserState
                    } else {
                        ownUserState
                    }
                }
            }
        }

        return prev.copy(
            linkUserState = oldUserMappings,
            stateChangeStatus = ErrorResult(StateTypeException(req.stateType, error = e)),
        )
    }
}
