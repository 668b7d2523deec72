/*
 * Tray animation listener that reacts only to the exit event by running a stored action, and
 * ignores every other phase.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionAimListener implements TrayAimListener {
    /**
     * Invoked once per onExit call, so a second exit event runs the action a second time.
     */
    public final Function0<Unit> action;

    public ActionAimListener(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void onExit() {
        this.action.invoke();
    }

    @Override
    public final void onEntryStart() {
        // Entry start, entry, first, combo and show events are deliberately ignored by this
        // listener.
        return;
    }

    @Override
    public final void onEntry() {
        return;
    }

    @Override
    public final void onFirst() {
        return;
    }

    @Override
    public final void onComb() {
        return;
    }

    @Override
    public final void onShow() {
        return;
    }
}
