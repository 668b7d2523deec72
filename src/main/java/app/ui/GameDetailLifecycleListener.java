package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Card callbacks of GameDetailMixPageHost.
 * On retry it runs the host's pending actions and then clears them.
 */
public final class GameDetailLifecycleListener extends BaseGameDetailCallbacks {

    public final GameDetailMixPageHost host;

    public GameDetailLifecycleListener(GameDetailMixPageHost host) {
        this.host = host;
    }

    @Override
    public final void onRetry() {
        // Tab names are reported with null before any pending action runs.
        host.reportTabNames(null);
        // Actions run in insertion order and must not add to pendingActions while iterating, or
        // ArrayList throws ConcurrentModificationException.
        for (Function0<Unit> action : (ArrayList<Function0<Unit>>) host.pendingActions) {
            action.invoke();
        }
        ((ArrayList<?>) host.pendingActions).clear();
    }
}
