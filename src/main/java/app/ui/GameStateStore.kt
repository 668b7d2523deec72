/*
 * Keeps the game state inside a GameStateFlow whose reducer is a GameTransitionReducer pointing
 * back at this store. Every dispatched StateListenerMarker is therefore folded by
 * resolveGameTransition while the flow holds its mutex. Player events are delegated to
 * PlayerStatusReducer. External events are selected by name and read string parameters. matches
 * only delegates to MinimumGuestCondition.
 */
package app.ui

/**
 * Holds the current [GameState] and applies [StateListenerMarker]s to it.
 */
internal class GameStateStore(initialGameState: GameState) : LetsDanceStateSource {

    private val transitionGuard = MinimumGuestCondition()
    private val reducer = PlayerStatusReducer()
    private val scope = CoroutineScopeFactory.create(JobFactory.create() + GameDispatchers.dispatcher)
    private val flow = GameStateFlow(initialGameState, GameTransitionReducer(this), scope)

    override fun matches(gameState: GameState): Boolean = transitionGuard.matches(gameState)

    override val currentState: GameState
        get() = flow.currentState

    /**
     * Main reducer: folds a [StateListenerMarker] into a new [GameState] snapshot.
     * Returns null when the event leaves the state unchanged.
     */
    fun resolveGameTransition(current: GameState, event: StateListenerMarker): GameState? {
        log("resolveGameTransition, current: $current, event: $event")
        var next = current
        when (event) {
            PrepareGameEvent -> next = next.copy(phase = GamePhase.PREPARING)

            // PlayGameEvent only moves PREPARING to PLAYING. From NONE, PLAYING or FINISH it
            // changes nothing, so on its own it yields null.
            PlayGameEvent -> {
                when (next.phase) {
                    GamePhase.PREPARING -> next = next.copy(phase = GamePhase.PLAYING)
                    else -> {}
                }
            }

            FinishGameEvent -> next = next.copy(phase = GamePhase.FINISH)
            ResetGameEvent -> next = next.copy(phase = GamePhase.NONE)
            is UpsertPlayerEvent -> {
                // An unknown player starts with status NONE and the event's role. For a known
                // player, the role carried by the event is ignored.
                val existing = next.players[event.playerId]
                val currentPlayer = existing
                    ?: PlayerSnapshot(
                        playerId = event.playerId,
                        role = event.role,
                        status = PlayerStatus.NONE,
                    )
                // PlayerStatusReducer never produces NONE, so a new player is always added. A
                // known player whose status would not change makes the whole transition return
                // null; inside a batch, that child is simply skipped.
                val nextPlayer = reducer.reduce(currentPlayer, event.event) ?: return null
                // The map is copied so the previous state's map stays untouched. A LinkedHashMap
                // keeps insertion order, so new players are appended last.
                val players = LinkedHashMap(next.players)
                players[nextPlayer.playerId] = nextPlayer
                next = next.copy(players = players)
            }

            is RemovePlayerEvent -> {
                // Removing an absent id leaves next equal to current, which returns null.
                if (next.players.containsKey(event.playerId)) {
                    next = next.copy(players = next.players - event.playerId)
                }
            }

            is ExternalEvent -> {
                // Unrecognized names fall through and leave the state unchanged.
                when (event.name) {
                    "UpdateRequiredGameResource" -> {
                        val resourceId = event.params["resource_id"]
                        val panelName = event.params["panel_name"]
                        // Both keys are required. If only resource_id is present, the event is
                        // ignored.
                        if (resourceId != null && panelName != null) {
                            next = next.copy(
                                requiredGameResource = GameResource(
                                    resourceId = resourceId,
                                    panelName = panelName,
                                ),
                            )
                        }
                    }

                    "UpdateOptionalGameResource" -> {
                        val resourceId = event.params["resource_id"]
                        val panelName = event.params["panel_name"]
                        if (resourceId != null && panelName != null) {
                            next = next.copy(
                                optionalGameResource = GameResource(
                                    resourceId = resourceId,
                                    panelName = panelName,
                                ),
                            )
                        }
                    }

                    "UpdateStartPlayMs" -> {
                        val startPlayMsValue = event.params["start_play_ms"]
                        // A non-numeric value such as "12a" parses to null and is ignored, as is a
                        // missing key.
                        val startPlayMs = startPlayMsValue?.toLongOrNull()

                        if (startPlayMs != null) {
                            next = next.copy(
                                startPlayMs = startPlayMs,
                            )
                        }
                    }

                    "UpdateGameOptionId" -> {
                        val optionIdValue = event.params["game_option_id"]
                        val optionId = optionIdValue?.toLongOrNull()

                        if (optionId != null) {
                            next = next.copy(
                                gameOptionId = optionId,
                            )
                        }
                    }
                    "UpdateSongName" -> {
                        val songName = event.params["song_name"]
                        if (songName != null) {
                            next = next.copy(
                                songName = songName,
                            )
                        }
                    }
                    "UpdateExtras" -> {
                        // Extras are replaced wholesale by the event's params, not merged.
                        next = next.copy(extras = event.params)
                    }
                }
            }

            is BatchEvent -> {
                // Each child is applied to the state accumulated so far. For example, from NONE
                // the batch [PrepareGameEvent, PlayGameEvent] ends in PLAYING, whereas
                // PlayGameEvent alone would be ignored.
                for (child in event.events) {
                    resolveGameTransition(next, child)?.let { next = it }
                }
            }
        }
        // Comparison is by equals against the starting state. A batch whose children cancel out,
        // such as Prepare then Reset from NONE, also yields null.
        return next.takeUnless { it == current }
    }
}
