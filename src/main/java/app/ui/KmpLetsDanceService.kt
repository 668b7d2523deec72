/*
 * Coordinates a single dance-game session as a singleton. startGame builds the GameStateStore,
 * starts a logging collector on its scope, picks which effect resources to download based on the
 * user's role, and announces the first snapshot. updateGameState then compares each incoming
 * snapshot with the stored one and dispatches the differences as one batch of events. State and
 * resource changes reach the main thread as posted notifier objects. Resource progress is kept in
 * a lazily created DownloadStateRegistry whose entries are keyed by "panelName_resourceId". Most
 * getters return null or defaults until startGame has run.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLayoutEffectResourceSetting
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object KmpLetsDanceService : LetsDanceFacade {

    /**
     * Current store; null before the first startGame and after reset. Most reads fall back to
     * null, NONE or "live_dance" when it is absent.
     */
    private var gameSession: GameStateStore? = null
    /**
     * Jobs tied to the current store. They are cancelled and cleared at the next startGame or in
     * cancelAll, so collectors from an earlier store do not keep running.
     */
    private val unsubscribables = mutableListOf<Unsubscribable>()

    /**
     * Each listener list holds WeakListenerReference wrappers added by the subscribe methods. Only
     * cancelAll clears them; reset leaves them in place.
     */
    private val gameStateListeners = mutableListOf<WeakListenerReference<ThreeArgCallback<GameSnapshot?, GameSnapshot?, StateChangeCause?, Unit>>>()
    /**
     * Per-key player listeners, keyed by the string passed to fetchEffect. The same key can hold
     * several callbacks.
     */
    private val keyedSubscriptions = mutableMapOf<String, MutableList<WeakListenerReference<ThreeArgCallback<PlayerSnapshot2?, PlayerSnapshot2?, StateChangeCause?, Unit>>>>()
    private val playerListeners = mutableListOf<WeakListenerReference<ThreeArgCallback<Map<String, PlayerSnapshot2>?, Map<String, PlayerSnapshot2>?, StateChangeCause?, Unit>>>()
    private val phaseListeners = mutableListOf<WeakListenerReference<ThreeArgCallback<GamePhase?, GamePhase?, StateChangeCause?, Unit>>>()
    /**
     * Each waiter stores the types it asked for as a set, so repeated types in the request
     * collapse to one.
     */
    private val resourceReadyWaiters =
        mutableListOf<Pair<WeakListenerReference<ResourceDownloadCallback>, Set<GameEffectType>>>()

    /**
     * The getter never returns null: it creates a fresh empty registry when the field is null.
     * This makes the `!!` uses below non-throwing, and after reset the next access starts with no
     * resource states.
     */
    private var resourceCache: DownloadStateRegistry? = null
        get() {
            if (field == null) {
                field = DownloadStateRegistry()
            }
            return field
        }

    // ResourceId -> GameEffectType 的映射，用于下载完成后通知
    private val resourceTypesById = mutableMapOf<String, GameEffectType>()

    // 记录已经通过 startGame 启动过的 game session，避免同一局被重复 setup
    private val startedSessionIds = mutableSetOf<Long>()

    /**
     * Layout and score ids come from settings and do not depend on a session. Material and
     * background Lottie ids come from the current snapshot, so they are null until startGame. The
     * bare resourceCache reads only force the registry to exist.
     */
    private fun getResourceId(tm: GameEffectType): String? {
        return when (tm) {
            GameEffectType.LAYOUT_RESOURCE -> {
                // 确保 registry 已创建
                resourceCache
                LinkMicLayoutEffectResourceSetting.getResourceId()
            }
            GameEffectType.SCORE_EFFECT -> {
                // 确保 registry 已创建
                resourceCache
                MultiGuestSocialGameLetsDanceSetting.config().scoreEffectResourceId
            }
            GameEffectType.GAME_MATERIAL -> gameSession?.getCurrentState()?.requiredGameResource?.resourceId
            GameEffectType.GAME_BG_LOTTIE -> gameSession?.getCurrentState()?.optionalGameResource?.resourceId
        }
    }

    // 通知外部状态监听
    internal fun notifyExternalListener(oldSnapshot: GameSnapshot?, newSnapshot: GameSnapshot, cause: StateChangeCause?) {
        "KMP notifyExternalListener: $oldSnapshot -> $newSnapshot, cause: $cause"

        // These flags compare old and new values. With a null oldSnapshot, all three are true,
        // because null differs from any phase, player map or snapshot.
        val hasNewPhaseJustNow = (oldSnapshot?.phase != newSnapshot.phase)
        val hasNewPlayerStatesJustNow = (oldSnapshot?.players != newSnapshot.players)
        val hasNewGameStateJustNow = (oldSnapshot != newSnapshot)
        val notifier = StateChangeNotifier(
            hasNewGameStateJustNow, hasNewPhaseJustNow, hasNewPlayerStatesJustNow,
            oldSnapshot, newSnapshot, cause,
        )
        // Posting instead of calling directly keeps listener work on the handler's thread,
        // whichever thread reported the change.
        MainThreadHandler.handler.postToHandler(notifier)
    }

    // 通知某资源完成
    internal fun notifyResourceReady(resourceId: String?, durationMs: Long?, wpr: ThreeArgCallback<GamePhase?, GamePhase?, StateChangeCause?, Unit>?) {
        // The map filled by startDownload is checked first. Without an entry, the id is matched in
        // order against score, material, background Lottie and then layout, and the first match
        // wins. An id that matches none of them returns early with nothing posted.
        val type = resourceTypesById[resourceId] ?: run {
            // 确保 registry 已创建
            resourceCache
            when (resourceId) {
                MultiGuestSocialGameLetsDanceSetting.config().scoreEffectResourceId -> GameEffectType.SCORE_EFFECT
                gameSession?.getCurrentState()?.requiredGameResource?.resourceId -> GameEffectType.GAME_MATERIAL
                gameSession?.getCurrentState()?.optionalGameResource?.resourceId -> GameEffectType.GAME_BG_LOTTIE
                else -> {
                    resourceCache
                    if (resourceId != LinkMicLayoutEffectResourceSetting.getResourceId()) return
                    GameEffectType.LAYOUT_RESOURCE
                }
            }
        }
        val notifier = PhaseNotifyAction(type, wpr, durationMs)
        MainThreadHandler.handler.postToHandler(notifier)
    }

    /**
     * Any status other than IDLE, JOINED or READY is reported as PlayerIdleEvent.
     */
    private fun mapStatusToEvent(status: PlayerStatus): PlayerStatusEvent {
        return when (status) {
            PlayerStatus.IDLE -> PlayerIdleEvent
            PlayerStatus.JOINED -> PlayerJoinedEvent
            PlayerStatus.READY -> PlayerReadyEvent
            else -> {
                "mapStatusToEvent unknown status=$status"
                PlayerIdleEvent
            }
        }
    }

    /**
     * The listener is registered first and then called once with (null, current phase, null).
     * Without a session the current phase is NONE.
     */
    override fun subscribeGamePhase(wpr: ThreeArgCallback<GamePhase?, GamePhase?, StateChangeCause?, Unit>): GamePhaseSubscription {
        val session = gameSession
        phaseListeners.add(WeakListenerReference(wpr))
        val phase = session?.getCurrentState()?.phase ?: GamePhase.NONE
        wpr.invoke(null, phase, null)
        "subscribeToGamePhase currentSubscription size=${phaseListeners.size}"
        return GamePhaseSubscription(wpr)
    }

    /**
     * Only the cache and the session are dropped. Listeners and startedSessionIds remain, so
     * startGame ignores a sessionId seen before until cancelAll runs.
     */
    override fun reset() {
        resourceCache = null
        gameSession = null
    }

    /**
     * The sessionId is recorded only at the end. If any step throws, the Throwable is caught and
     * the id stays unrecorded, so a later call with the same sessionId runs the full setup again.
     */
    override fun startGame(state: GameSnapshot) {
        try {
            val sessionId = state.sessionId
            if (sessionId in startedSessionIds) {
                "KMPLetsDanceService startGame ignored: sessionId=$sessionId"
                return
            }

            "KMPLetsDanceService startGame: $state"
            // Old jobs are cancelled before the new store is assigned, so nothing from a previous
            // store keeps running alongside the new one.
            for (unsubscribable in unsubscribables) {
                unsubscribable.unsubscribe()
            }
            unsubscribables.clear()

            val store = GameStateStore(state)
            gameSession = store
            val logger = GameStateLogger()
            val stateMachine = store.flow
            val startedSubscription = stateMachine.states.onEach { logger(it) }.launchIn(stateMachine.scope)
            unsubscribables.add(GameStateJob(startedSubscription))

            // Any role other than AUDIENCE downloads all four types. The audience downloads only
            // the background Lottie and the layout.
            if (InteractRoleResolver.resolve() != InteractRole.AUDIENCE) {
                // 非观众：下载全部游戏资源
                startDownload(listOf(GameEffectType.SCORE_EFFECT, GameEffectType.GAME_MATERIAL, GameEffectType.GAME_BG_LOTTIE, GameEffectType.LAYOUT_RESOURCE))
            } else {
                // 观众：只下载背景 Lottie 与布局资源
                startDownload(listOf(GameEffectType.GAME_BG_LOTTIE, GameEffectType.LAYOUT_RESOURCE))
            }
            // A null old snapshot makes every change flag true, so every kind of listener is told
            // about the new session.
            gameSession?.getCurrentState()?.let {
                notifyExternalListener(null, it, null)
            }

            startedSessionIds.add(sessionId)
        } catch (t: Throwable) {
            "KMPLetsDanceService startGame failed: $t"
        }
    }

    /**
     * The key must match the one built in startDownload. For example, panel "live_dance" and id
     * "42" give "live_dance_42". If the panel name changes after a download, this lookup misses
     * and returns null.
     */
    override fun getResourcePath(type: GameEffectType): String? {
        val effectId = getResourceId(type)
        val panelName = gameSession?.getCurrentState()?.requiredGameResource?.panelName ?: "live_dance"
        if (effectId != null) {
            val resourceState = resourceCache!!.states["${panelName}_$effectId"]
            return resourceState?.resourcePath
        }
        return null
    }

    /**
     * Unlike subscribeGamePhase, the callback is invoked with the current player for key s (null
     * if absent) before it is registered.
     */
    override fun fetchEffect(s: String, wpr: ThreeArgCallback<PlayerSnapshot2?, PlayerSnapshot2?, StateChangeCause?, Unit>): StringKeyedSubscription {
        val st = gameSession?.getCurrentState()
        val pl = st?.players?.get(s)
        wpr.invoke(null, pl, null)
        keyedSubscriptions.getOrPut(s) { mutableListOf() }.add(WeakListenerReference(wpr))
        return StringKeyedSubscription(s, wpr)
    }

    /**
     * The callback is stored together with the requested types. The returned subscription wraps
     * the same callback.
     */
    override fun subscribeEffects(list: List<GameEffectType>, uh: ResourceDownloadCallback): ResourceListenerSubscription {
        resourceReadyWaiters.add(WeakListenerReference(uh) to list.toSet())
        // 结果未使用
        resourceReadyWaiters.count { it.first.get() != null }
        uh.hashCode()
        return ResourceListenerSubscription(uh)
    }

    override fun subscribeDownload(uh: ResourceDownloadCallback): ResourceListenerSubscription {
        // Subscribes to every GameEffectType value.
        return subscribeEffects(GameEffectType.values().toList(), uh)
    }

    override fun isResourceReady(tm: GameEffectType): Boolean {
        val effectId = getResourceId(tm)
        "isResourceReady: $tm. resourceId: $effectId"
        // The registry is asked with the bare resource id, not the "panel_id" key that
        // getResourcePath uses. Without an id the result is false.
        return effectId != null && resourceCache!!.isDownloaded(effectId)
    }

    override fun getGameState(): GameSnapshot? = gameSession?.getCurrentState()

    /**
     * Without a session this is false. Otherwise the store judges its own current state.
     */
    override fun isGameActive(): Boolean = gameSession?.let { it.matches(it.getCurrentState()) } ?: false

    override fun observeGameState(callback: ThreeArgCallback<Map<String, PlayerSnapshot2>?, Map<String, PlayerSnapshot2>?, StateChangeCause?, Unit>): PlayerStateSubscription {
        val next = gameSession?.getCurrentState()?.players ?: emptyMap()
        // The old value passed here is an empty map, not null, and the callback runs before it is
        // registered.
        callback.invoke(emptyMap(), next, null)
        playerListeners.add(WeakListenerReference(callback))
        return PlayerStateSubscription(callback)
    }

    override fun startDownload(list: List<GameEffectType>) {
        val snapshot = gameSession?.getCurrentState()
        // The snapshot's gameOptionId, or -1 when absent, is passed to both notifiers built below
        // for every type.
        val sessionId = snapshot?.gameOptionId ?: -1L

        for (tm in list) {
            val resourceId = getResourceId(tm)
            if (resourceId.isNullOrEmpty()) {
                "downloadGameResources: $tm. No resource ID found"
                continue
            }

            "downloadGameResources: $tm. resourceId=$resourceId"
            // This records which type an id belongs to, so notifyResourceReady can resolve it even
            // if settings or the snapshot change later.
            resourceTypesById[resourceId] = tm
            val cache = resourceCache
            val panelName = snapshot?.requiredGameResource?.panelName ?: "live_dance"

            val stateChangeListener = PlayerStateNotifier(sessionId)
            val stateChangeCallback = PlayerStateCallback4(sessionId)
            "Starting download for resourceId: $resourceId"
            val registry = cache
            val cacheKey = "${panelName}_$resourceId"
            // Entries are created once per panel and id and reused across calls and sessions until
            // reset replaces the registry.
            val resourceState = registry!!.states.getOrPut(cacheKey) { ResourceState(panelName, resourceId) }

            // A resource that is already ready is still reported: completion is posted through the
            // registry handler, so callers get a callback even without a new download.
            if (resourceState.isReady) {
                "resourceId: $resourceId already ready"
                registry.handler.postToHandler(DownloadCompleteRunnable(stateChangeCallback, panelName, resourceId, resourceState))
                continue
            }

            // If startDownload runs twice for the same resource, the second call finds inProgress
            // set and drops that type. The flag is set before the downloader is called, so the
            // skip also holds if the download reports back before this loop finishes.
            if (resourceState.inProgress) {
                // 避免重复处理，丢弃
                "resourceId: $resourceId already downloading"
                continue
            }

            resourceState.inProgress = true
            ServiceLocator12.get(IEffectService::class.java).getLiveEffectDataProvider()
            val stateChangeListener2: EffectDownloadListener6 = EffectDownloadListener6(resourceId, resourceState, registry, stateChangeListener, panelName, stateChangeCallback)
            EffectDownloader.download(panelName, resourceId, stateChangeListener2)
        }
    }

    override suspend fun updateGameState(newState: GameSnapshot): GameSnapshot {
        "updateState: $newState"
        // Without a session, the new snapshot is returned as-is and nothing is stored or
        // dispatched.
        val store = gameSession ?: return newState
        val oldState = store.getCurrentState()
        val events = mutableListOf<GameEvent>()
        val gameResource = oldState.requiredGameResource
        // Each field produces an event only when it changed and the new value is non-null.
        // Clearing a field to null yields no event, so the store keeps the old value.
        if (gameResource != newState.requiredGameResource && newState.requiredGameResource != null) {
            events.add(
                ExternalEvent(
                    "UpdateRequiredGameResource", mapOf(
                        "resource_id" to newState.requiredGameResource.resourceId,
                        "panel_name" to newState.requiredGameResource.panelName
                    )
                )
            )
        }
        val optionalGameResource = oldState.optionalGameResource
        if (optionalGameResource != newState.optionalGameResource && newState.optionalGameResource != null) {
            events.add(
                ExternalEvent(
                    "UpdateOptionalGameResource", mapOf(
                        "resource_id" to newState.optionalGameResource.resourceId,
                        "panel_name" to newState.optionalGameResource.panelName
                    )
                )
            )
        }
        val startPlayMs = oldState.startPlayMs
        if (startPlayMs != newState.startPlayMs && newState.startPlayMs != null) {
            val str = newState.startPlayMs.toString()
            events.add(
                ExternalEvent(
                    "UpdateStartPlayMs", mapOf(
                        "start_play_ms" to str
                    )
                )
            )
        }
        val gameOptionId = oldState.gameOptionId
        if (gameOptionId != newState.gameOptionId && newState.gameOptionId != null) {
            val str = newState.gameOptionId.toString()
            events.add(
                ExternalEvent(
                    "UpdateGameOptionId", mapOf(
                        "game_option_id" to str
                    )
                )
            )
        }
        val songName = oldState.songName
        if (songName != newState.songName && newState.songName != null) {
            events.add(
                ExternalEvent(
                    "UpdateSongName", mapOf(
                        "song_name" to newState.songName
                    )
                )
            )
        }
        val extras = oldState.extras
        // Extras changed to an empty map emit nothing.
        if (extras != newState.extras && newState.extras.isNotEmpty()) {
            events.add(ExternalEvent("UpdateExtras", newState.extras))
        }
        val phase = oldState.phase
        // A phase change always yields exactly one event, and the exhaustive when covers every
        // GamePhase.
        if (phase != newState.phase) {
            events.add(
                when (newState.phase) {
                    GamePhase.NONE -> UpdateGamePhaseNone
                    GamePhase.PLAYING -> UpdateGamePhasePlaying
                    GamePhase.PREPARING -> UpdateGamePhasePreparing
                    GamePhase.FINISH -> UpdateGamePhaseFinish
                }
            )
        }
        val toRemove = mutableListOf<String>()
        // Example: old players {a, b} and new players {b, c} remove a. The next step then adds a
        // status update for c, whose missing old status counts as different.
        val rawRemove = oldState.players.keys - newState.players.keys
        for (uid in rawRemove) {
            toRemove.add(uid)
        }
        for (uid in toRemove) {
            events.add(RemovePlayerEvent(uid))
        }
        val changes = newState.players.mapNotNull { (uid, playerState) ->
            val oldPlayerState = oldState.players[uid]
            // Only status is compared, so a change of role alone produces no event.
            if (oldPlayerState?.status != playerState.status) {
                UpdatePlayerStatus(uid, playerState.role, mapStatusToEvent(playerState.status))
            } else {
                null
            }
        }
        events.addAll(changes)
        events.toString()
        // All changes go to the store as a single BatchEvent, and the store's result is returned.
        // With no changes, the old state is returned without a dispatch.
        if (events.isNotEmpty()) {
            return store.flow.dispatch(BatchEvent(events))
        }
        return oldState
    }

    override fun observeResources(callback: ThreeArgCallback<GameSnapshot?, GameSnapshot?, StateChangeCause?, Unit>): Subscription5 {
        gameStateListeners.add(WeakListenerReference(callback))
        // The callback runs only when a session exists. Before startGame it is registered but not
        // called.
        gameSession?.getCurrentState()?.let { callback.invoke(null, it, null) }
        return Subscription5(callback)
    }

    /**
     * This cancels jobs and drops all listeners and started ids. The session and resource cache
     * stay as they are, so getters keep returning the last state.
     */
    override fun cancelAll() {
        for (unsubscribable in unsubscribables) {
            unsubscribable.unsubscribe()
        }
        unsubscribables.clear()
        gameStateListeners.clear()
        keyedSubscriptions.clear()
        playerListeners.clear()
        phaseListeners.clear()
        resourceReadyWaiters.clear()
        startedSessionIds.clear()
    }

    override fun getResourceInfo(type: GameEffectType): ResourceState? {
        val effectId = getResourceId(type) ?: return null
        val panelName = gameSession?.getCurrentState()?.requiredGameResource?.panelName ?: "live_dance"
        // Uses the same "panel_id" key as getResourcePath, so an entry exists only once
        // startDownload has created it.
        return resourceCache!!.states["${panelName}_$effectId"]
    }

    override fun getLayoutConfig(s: String): PlayerSnapshot2? {
        // Returns the current snapshot's player under key s. This is null without a session or
        // when that key is absent.
        return gameSession?.getCurrentState()?.players?.get(s)
    }
}
