package app.ui

/**
 * Facade interface for letsdance resources and game state.
 */
internal interface LetsDanceFacade {

    // ── Resources ─────────────────────────────────────────────────────────

    /**
     * Get resource file path.
     * @return The path, or null if not available.
     */
    fun getResourcePath(type: ResourceType): String?

    /**
     * Get resource detailed info.
     */
    fun getResourceInfo(type: ResourceType): ResourceEntry?

    fun isResourceReady(type: ResourceType): Boolean

    /**
     * Callers in this module subscribe first and then call this, so the subscriber is in place
     * before the download starts.
     */
    fun startDownload(types: List<ResourceType>)

    fun subscribeDownload(
        callback: ResourceDownloadCallback
    ): PhaseSubscription

    fun fetchEffect(
        resourceId: String,
        listener: EffectFetchListener
    ): EffectSubscription

    /**
     * The caller owns the returned subscription. The background effect manager drops it on
     * success, on failure, and before subscribing again.
     */
    fun subscribeEffects(
        resourceTypes: List<ResourceType>,
        callback: ResourceDownloadCallback
    ): PhaseSubscription

    // ── Game State ─────────────────────────────────────────────────────────

    suspend fun updateGameState(gameState: GameState): GameState?

    fun setGameState(gameState: GameState?)

    fun getGameState(): GameState?

    fun isGameActive(): Boolean

    fun observeGamePhase(
        callback: ObserverCallback<Pair<GamePhase?, GamePhase?>>
    ): GamePhaseSubscription

    fun observeResources(
        listener: EffectFetchListener
    ): ResourceSubscription

    fun observeGameState(
        callback: ObserverCallback<GameState>
    ): GameStateSubscription

    fun cancelAll()

    /**
     * Layout config for the given layout id.
     */
    fun getLayoutConfig(layoutId: String): LayoutConfig?

    fun clear()
}
