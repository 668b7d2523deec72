/*
 * Tracks a component's lifecycle state and notifies listeners when a change is accepted.
 * transitionTo asks the function registered for the current state whether the requested target is
 * allowed; every registered state here uses the same StateTransition. A rejected request leaves
 * the state unchanged and notifies no one.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentStateMachine {
    public final Set<Function1<ComponentState, Unit>> listeners = new LinkedHashSet();
    public ComponentState state = ComponentState.INIT;
    public final Map<ComponentState, Function2<ComponentState, ComponentState, ComponentState>> transitions;

    public final void transitionTo(ComponentState target) {
        ComponentState next;
        Function2<ComponentState, ComponentState, ComponentState> function2 = this.transitions.get(this.state);
        // If the current state has no entry, as with DESTROY, or the function answers null, the
        // request is dropped. StateTransition accepts DESTROY or a target one ordinal past the
        // current state: ordinal 2 to 3 passes, while 2 to 4 returns null.
        if (function2 != null && (next = (ComponentState) function2.invoke(this.state, target)) != null) {
            this.state = next;
            for (Function1<ComponentState, Unit> function1 : this.listeners) {
                // Listeners receive the target only after state is updated, so they can read the
                // new state from the machine.
                function1.invoke(target);
            }
        }
    }

    public ComponentStateMachine() {
        Map<ComponentState, Function2<ComponentState, ComponentState, ComponentState>> linkedHashMap = new LinkedHashMap<>();
        StateTransition transition = new StateTransition();
        linkedHashMap.put(ComponentState.INIT, transition);
        linkedHashMap.put(ComponentState.IMMEDIATE_START, transition);
        linkedHashMap.put(ComponentState.IMMEDIATE_COMPLETE, transition);
        linkedHashMap.put(ComponentState.RENDER_FIRST_FRAME, transition);
        linkedHashMap.put(ComponentState.FIRST_FRAME_COMPLETE, transition);
        this.transitions = linkedHashMap;
    }
}
