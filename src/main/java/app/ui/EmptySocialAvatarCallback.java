/*
 * Implements ShareViewActions with empty bodies, so tab changes, item clicks and ready callbacks
 * are ignored and the passed function is never run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptySocialAvatarCallback implements ShareViewActions {
    @Override
    public final void onTabChanged(int i) {
    }

    @Override
    public final void runOnReady(Function0<Unit> function0) {
    }

    @Override
    public final void onItemClick(ShareAction action) {
    }
}
