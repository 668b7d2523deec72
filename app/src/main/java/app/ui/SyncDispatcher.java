/*
 * Acts as a guard that always reports itself available and runs the given action at once on the
 * calling thread.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncDispatcher implements QuickPublishGuard {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void runAfterCheck(Function0<Unit> function0) {
        function0.invoke();
    }
}
