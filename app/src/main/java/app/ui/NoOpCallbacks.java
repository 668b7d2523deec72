/*
 * Implements ShareViewActions with empty bodies: item clicks and tab changes are ignored, and the
 * action given to runOnReady is dropped without ever being invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallbacks implements ShareViewActions {
    @Override
    public final void onItemClick(SheetState8 item) {
    }

    @Override
    public final void onTabChanged(int tabIndex) {
    }

    @Override
    public final void runOnReady(Function0<Unit> action) {
    }
}
