/*
 * Serializes state transitions. dispatch runs the reducer under a mutex and writes any new state
 * to the StateFlow. After releasing the lock, it emits the event on one shared flow and a
 * previous/next/event record on another. When the reducer returns null or an equal state, nothing
 * is written or emitted, and the caller gets the unchanged current state back.
 */
package app.ui

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GameStateFlow<S : Any, E : Any>(
    initialState: S,
    private val reducer: StateReducer<S, E>,
    private val scope: CoroutineContextHolder,
) : StateMachine<S, E> {
    private val mutex = Mutex()

    private val mutableState = MutableStateFlow(initialState)

    override val state: MutableStateFlow<S> = mutableState

    /**
     * No replay and a 64-slot buffer with DROP_OLDEST means emit never suspends. A collector more
     * than 64 events behind silently loses the oldest ones.
     */
    private val actionFlow = MutableSharedFlow<E>(0, 64, BufferOverflow.DROP_OLDEST)

    override val actionFlowView: MutableSharedFlow<E> = actionFlow

    private val changeFlow = MutableSharedFlow<StateChange<S, E>>(0, 64, BufferOverflow.DROP_OLDEST)

    override val currentState: S
        get() = mutableState.value

    override suspend fun dispatch(event: E): S {
        val previousState: S
        val nextState: S
        var changed = false
        mutex.withLock {
            previousState = mutableState.value
            val reducedState = reducer.reduce(previousState, event)
            if (reducedState != null && reducedState != previousState) {
                mutableState.value = reducedState
                nextState = reducedState
                changed = true
            } else {
                nextState = previousState
            }
        }
        // Only real changes are published, so collectors never see no-op events.
        if (!changed) return nextState
        actionFlow.emit(event)
        changeFlow.emit(StateChange(previousState, nextState, event))
        return nextState
    }

}
