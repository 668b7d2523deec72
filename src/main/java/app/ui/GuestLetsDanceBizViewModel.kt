/*
 * Specialises the LetsDance view model by role: when isAnchor is true it joins or quits through
 * ILetsDanceServerApi and shows a loading state on the button, and otherwise it posts a
 * GuestApplyEvent and starts downloading every resource. On PLAYING it starts the countdown only
 * when media is not already playing and resources are ready. It also quits the game when the
 * not-open-camera event arrives. Each server call resets the button loading through its callback,
 * or directly if the call throws.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestApplyEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.api.ILetsDanceServerApi
import com.bytedance.android.live.liveinteract.multilive.social.model.GameUserJoinReq
import com.bytedance.android.live.liveinteract.multilive.social.model.GameUserQuitReq
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceMediaIsPlayingChannel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceNotOpenCameraEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceOpenRankPageEvent

class GuestLetsDanceBizViewModel(
    context: Context,
    owner: LetsDanceMainSpotBizViewElement,
    createdSource: DataChannel,
) : BaseLetsDanceBizViewModel(context, owner, createdSource) {

    companion object {
        private const val TAG = "GuestLetsDanceBizViewModel"
    }

    override fun subscribeToPlayerStatus() {
        // The base subscriptions are set up first, then the not-open-camera handler is added.
        super.subscribeToPlayerStatus()

        createdSource.XF2(
            this.lifecycleOwner,
            MultiLetsDanceNotOpenCameraEvent::class.java,
        ) {
            quitGame()
        }
    }
    fun quitGame() {
        // A missing room id or session id is sent as 0; the block passed with GuestCancelConsumer
        // clears the button loading, and a synchronous throw is logged and clears it as well.
        val result = runCatching {
            val api = ApiFactory.get().create(ILetsDanceServerApi::class.java)
            api.userQuitGame(
                GameUserQuitReq().apply {
                    roomId = LiveRoomHelper.getRoomId() ?: 0L
                    gameSessionId = gameInfoLiveData.value?.gameSessionId ?: 0L
                    source = 4
                },
            ).LJJLJ(
                GuestCancelConsumer.INSTANCE,
                { setBottomButtonLoading(false) },
            )
        }
        result.exceptionOrNull()?.let { e ->
            Logger.warn(TAG, "guestClickCancel error $e")
            setBottomButtonLoading(false)
        }
    }

    override fun getRequiredResources(): List<GameEffectType> {
        // The anchor role or mode 1 needs all three resources, and anyone else only the layout, so
        // isAllResourcesReady checks one type for those users.
        return if (isAnchor() || EffectSelectionHolder.get().mode == 1) {
            listOf(
                GameEffectType.GAME_MATERIAL,
                GameEffectType.SCORE_EFFECT,
                GameEffectType.LAYOUT_RESOURCE,
            )
        } else {
            listOf(
                GameEffectType.LAYOUT_RESOURCE,
            )
        }
    }

    override fun finishGame() {
        Logger.info(TAG, "finishGame")
    }

    /**
     * Runs right after the base posts the new phase, so gamePhaseLiveData.value may still hold the
     * old one here.
     */
    override fun onGamePhaseChanged(
        from: GamePhase?,
        to: GamePhase,
        cause: Any?,
    ) {
        Logger.info(TAG, "onGamePhaseChanged: $from -> $to, cause: $cause")

        when (to) {
            GamePhase.PREPARING -> {
                if (isAnchor()) {
                    Logger.info(
                        TAG,
                        "[Guest] Game is in preparing phase, waiting for anchor to start",
                    )
                } else {
                    Logger.info(
                        TAG,
                        "[Audience] Game is in preparing phase, waiting for anchor to start",
                    )
                }
            }

            GamePhase.PLAYING -> {
                // A missing media-playing value is treated as not playing.
                val isAlreadyPlaying = (createdSource.cd0(
                    MultiLetsDanceMediaIsPlayingChannel::class.java,
                ) as Boolean?) ?: false

                if (isAnchor()) {
                    Logger.info(
                        TAG,
                        "[Guest] Game is in playingPhase, media is playing=$isAlreadyPlaying",
                    )

                    // Needs a startTime; with media idle and every resource ready the countdown
                    // starts at startTime, for example a startTime 3000 ms past ServerClock.now()
                    // logs 3000, and otherwise the loading view is shown.
                    gameInfoLiveData.value?.startTime?.let { startTime ->
                        // media 未播放时才开始倒计时
                        if (!isAlreadyPlaying) {
                            if (isAllResourcesReady()) {
                                Logger.info(
                                    TAG,
                                    "Game will be start in ${startTime - ServerClock.now()}",
                                )
                                (lifecycleOwner as? LetsDanceMainSpotBizViewElement)?.startCountdownLottieAt(
                                    startTime,
                                    null,
                                )
                            } else {
                                Logger.info(
                                    TAG,
                                    "Game resource not ready, not start count down",
                                )
                                (lifecycleOwner as? LetsDanceMainSpotBizViewElement)?.setLoadingVisible(
                                    true,
                                )
                            }
                        }
                    }
                } else {
                    Logger.info(TAG, "[Audience] Game is in playingPhase")
                    gameInfoLiveData.value?.startTime?.let { startTime ->
                        Logger.info(
                            TAG,
                            "Game will be start in ${startTime - ServerClock.now()}",
                        )
                    }
                }
            }

            GamePhase.FINISH -> {
                if (isAnchor()) {
                    Logger.info(TAG, "[Guest] Game ended")
                } else {
                    Logger.info(TAG, "[Audience] Game ended")
                }
            }

            else -> {
            }
        }
    }


    /**
     * 处理主位点击事件
     */
    override fun onMainSpotClicked() {
        // The rank page event is sent only in PLAYING or FINISH; the role log is written in every
        // phase.
        val phase = gamePhaseLiveData.value
        if (phase == GamePhase.PLAYING || phase == GamePhase.FINISH) {
            // 打开榜单页面
            createdSource.bG2(MultiLetsDanceOpenRankPageEvent::class.java)
        }
        if (isAnchor()) {
            Logger.info(TAG, "Main spot clicked by guest")
        } else {
            Logger.info(TAG, "Main spot clicked by audience")
        }
    }

    /**
     * 处理玩家点击底部按钮事件
     */
    override fun onBottomButtonClicked(source: String?) {
        if (isAnchor()) {
            Logger.info(TAG, "Bottom button clicked by guest")
            // Loading is switched on before the request; the callback or the failure path switches
            // it off.
            setBottomButtonLoading(true)


            val currentStatus = playerStatusLiveData.value?.status

            // 根据当前状态处理点击事件
            if (currentStatus == PlayerStatus.READY) {
                quitGame()
                LiveDanceReporter.reportDanceLiveIconClick(
                    createdSource,
                    "sitout",
                )
                return
            }


            // Join request with source 1; a missing room id or session id becomes 0, and a
            // synchronous throw is logged and resets loading.
            val joinResult = runCatching {
                val api = ApiFactory.get().create(ILetsDanceServerApi::class.java)
                api.userJoinGame(
                    GameUserJoinReq().apply {
                        roomId = LiveRoomHelper.getRoomId() ?: 0L
                        gameSessionId = gameInfoLiveData.value?.gameSessionId ?: 0L
                        this.source = 1
                    },
                )
                    .LJJLJ(
                        EmptyConsumer.INSTANCE,
                        { setBottomButtonLoading(false) },
                    )
            }

            joinResult.onFailure { e ->
                Logger.warn("BaseLetsDanceBizViewModel", "joinGame error $e")

                setBottomButtonLoading(false)
            }
            // Reported as join even when the request above failed.
            LiveDanceReporter.reportDanceLiveIconClick(
                createdSource,
                "join",
            )
        } else {
            Logger.info(TAG, "Bottom button clicked by audience")
            // A viewer-limit hit returns before reporting, but a locked selection returns after
            // the join report has been sent.
            if (ViewerLimitChecker.isViewerLimitReached(createdSource)) {
                Logger.warn(TAG, "onBottomButtonClicked isInViewerLimit")
                return
            }
            LiveDanceReporter.reportDanceLiveIconClick(
                createdSource,
                "join",
            )
            if (EffectSelectionHolder.get().isLocked()) {
                ToastUtils.showLong(ResUtils.getString(R.string.wfs))
                return
            }
            // A null source, as checkAndJoin passes after the camera check, is recorded as
            // dance_join.
            GuestInviteTracker.source = source ?: "dance_join"
            val request = GuestApplyParams(
                linkType = 19,
                gameSessionId = gameInfoLiveData.value?.gameSessionId ?: 0L,
            )

            createdSource.Py0(GuestApplyEvent::class.java, request)

            // Starts downloading all three resources when the apply is sent, without waiting for
            // approval.
            getBizView()?.startDownload(listOf(GameEffectType.GAME_MATERIAL, GameEffectType.SCORE_EFFECT, GameEffectType.LAYOUT_RESOURCE))
        }
    }

    /**
     * 处理玩家状态变化事件
     */
    override fun onPlayerStatusChanged(
        from: PlayerSnapshot?,
        to: PlayerSnapshot?,
        cause: Any?,
    ) {
        // Base auto-join and preview handling run first; these status logs follow even when the
        // base returned early.
        super.onPlayerStatusChanged(from, to, cause)


        when (to?.status) {
            PlayerStatus.READY -> {
                Logger.info(TAG, "Player is ready")
            }

            PlayerStatus.JOINED -> {
                Logger.info(TAG, "Player is joined")
            }

            PlayerStatus.IDLE -> {
                Logger.info(TAG, "Player is idle")
            }

            else -> {
            }
        }
        Logger.info(TAG, "onPlayerStatusChanged: $from -> $to, cause: $cause")
    }
}
