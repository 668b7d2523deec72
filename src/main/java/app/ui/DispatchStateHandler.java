/*
 * Listener the dispatcher registers on its state machine; on each accepted change it launches the
 * entries that belong to the current phase. At IMMEDIATE_START it launches the IMMEDIATE entries
 * and then advances the machine itself. At RENDER_FIRST_FRAME it hands VIDEO_FIRST_FRAME entries
 * to a coroutine on the IO dispatcher, and from FIRST_FRAME_COMPLETE on it hands SPARSE entries to
 * another coroutine. Nothing runs once the state is DESTROY.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchStateHandler extends LambdaBase implements Function1 {
    public final ComponentDispatcher<Object, Object> dispatcher;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ComponentDispatcher<Object, Object> dispatcher = this.dispatcher;
        // The argument is ignored; the live state of the machine decides which branch runs.
        ComponentState state = dispatcher.stateMachine.state;
        if (state != ComponentState.DESTROY) {
            if (state == ComponentState.IMMEDIATE_START) {
                ArrayList<ComponentEntry<?, Object>> immediateTasks = new ArrayList<>();
                // tasks is a HashMap, so the launch order among entries of one priority does not
                // follow registration order.
                for (ComponentEntry<?, Object> entry : dispatcher.tasks.values()) {
                    if (entry.priority == ComponentRenderMode.IMMEDIATE) {
                        immediateTasks.add(entry);
                    }
                }
                for (ComponentEntry<?, Object> entry : immediateTasks) {
                    ComponentLauncher<Object, Object> launcher = dispatcher.launcher;
                    LambdaBase condition = entry.action;
                    // Only entries with a condition that accepts the param are launched
                    if (condition != null && (Boolean) ((Function1) condition).invoke(launcher.param)) {
                        launcher.launch(entry);
                    }
                }
                // This nested call runs the listeners again before it returns. That is why the
                // checks below re-read the machine's state instead of using the local value
                // captured above.
                dispatcher.stateMachine.transitionTo(ComponentState.IMMEDIATE_COMPLETE);
            }
            if (dispatcher.stateMachine.state == ComponentState.RENDER_FIRST_FRAME) {
                ArrayList<ComponentEntry<?, Object>> videoRenderTasks = new ArrayList<>();
                for (ComponentEntry<?, Object> entry : dispatcher.tasks.values()) {
                    if (entry.priority == ComponentRenderMode.VIDEO_FIRST_FRAME) {
                        videoRenderTasks.add(entry);
                    }
                }
                ScopeLauncher.launch(dispatcher.scope, CoroutineDispatchers.IO, null, new TriggerVideoFirstFrameCoroutine(videoRenderTasks, dispatcher, null), 2);
            }
            // Enum compareTo follows declaration order, so this matches FIRST_FRAME_COMPLETE and
            // every state declared after it, except DESTROY, which the outer check already
            // excludes.
            if (dispatcher.stateMachine.state.compareTo(ComponentState.FIRST_FRAME_COMPLETE) >= 0) {
                ArrayList<ComponentEntry<?, Object>> sparseTasks = new ArrayList<>();
                for (ComponentEntry<?, Object> entry : dispatcher.tasks.values()) {
                    if (entry.priority == ComponentRenderMode.SPARSE) {
                        sparseTasks.add(entry);
                    }
                }
                ScopeLauncher.launch(dispatcher.scope, null, null, new TriggerSparseTaskCoroutine(sparseTasks, dispatcher, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

    public DispatchStateHandler(ComponentDispatcher<Object, Object> dispatcher) {
        super(1);
        this.dispatcher = dispatcher;
    }
}
