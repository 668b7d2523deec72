/*
 * Holds the current live photo state, which starts at START, along with a channel of transitions.
 * dispatch emits each transition and then stores the state it resolves to. The transition is
 * therefore published before the new state is set, and both fields are exposed to observers.
 */
package app.ui;

import com.bytedance.als.StateHolder;

public final class LivePhotoStateMachine {
    public final app.ui.CoroutineScope1 scope;
    public final StateHolder<app.ui.LivePhotoState> stateHolder;
    public final StateHolder state;
    public final app.ui.EventChannel<app.ui.StateTransition3> transitions;
    public final app.ui.EventChannel events;

    public LivePhotoStateMachine(app.ui.DefaultScope scope) {
        this.scope = scope;
        this.stateHolder = new StateHolder<>(app.ui.LivePhotoState.START);
        this.state = this.stateHolder;
        this.transitions = new app.ui.EventChannel<>();
        this.events = this.transitions;
    }

    // Publishes the transition, then moves to the state it resolves to.
    public final void dispatch(app.ui.StateTransition3 stateTransition) {
        this.transitions.emit(stateTransition);
        this.stateHolder.setValue(stateTransition.nextState());
    }
}
