/*
 * Adapts GameStateStore to the StateReducer interface that GameStateFlow calls, forwarding every
 * reduce to resolveGameTransition.
 */
package app.ui

internal class GameTransitionReducer(
    private val owner: GameStateStore,
) : StateReducer<GameState, StateListenerMarker> {
    override fun reduce(
        state: GameState,
        event: StateListenerMarker,
    ): GameState? = owner.resolveGameTransition(state, event)

}
