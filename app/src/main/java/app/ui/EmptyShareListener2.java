/*
 * ShareViewActions that does nothing: clicks and tab changes are ignored, and runOnReady never
 * runs the function it is given.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyShareListener2 implements ShareViewActions {
    @Override // app.ui.ShareViewActions
    public final void onItemClick(SheetState8 view) {
    }

    @Override // app.ui.ShareViewActions
    public final void onTabChanged(int pos) {
    }

    @Override // app.ui.ShareViewActions
    public final void runOnReady(Function0<Unit> runnable) {
    }
}
