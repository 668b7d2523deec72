/*
 * Holds the registered entries for one host and drives their launch through a state machine. The
 * constructor wires a launcher around the host and parameter, then subscribes a
 * DispatchStateHandler. On each accepted state change, that handler launches the entries in tasks
 * whose priority fits the new state.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.HashMap;

public final class ComponentDispatcher<COMPONENT, PARAM> {
    public final CoroutineContextHolder scope;
    public final PARAM param;
    /**
     * Keyed by component type; a second entry of the same type replaces the first.
     */
    public final HashMap<AssemType<?>, ComponentEntry<? extends COMPONENT, PARAM>> tasks = new HashMap<>();
    public final ComponentLauncher<COMPONENT, PARAM> launcher;
    public final ComponentStateMachine stateMachine;
    public Job completionJob;

    public ComponentDispatcher(LifecycleCoroutineScope lifecycleCoroutineScope, AssemHost assemHost, FeedPanelParam feedParam) {
        this.scope = lifecycleCoroutineScope;
        this.param = (PARAM) feedParam;
        ComponentLauncher<COMPONENT, PARAM> launcher = new ComponentLauncher<>(assemHost, assemHost, feedParam);
        this.launcher = launcher;
        this.stateMachine = new ComponentStateMachine();
        DispatchStateHandler handler = new DispatchStateHandler((ComponentDispatcher<Object, Object>) this);
        ComponentStateMachine stateMachine = this.stateMachine;
        stateMachine.listeners.add(handler);
    }
}
