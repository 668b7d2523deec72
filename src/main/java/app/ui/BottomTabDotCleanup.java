/*
 * Cleanup hook for a bottom-tab dot animation: onStart does nothing, while onEnd runs the stored
 * removal callback and then removes the dot from the handler's animations list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bottomtab.BottomTabCustomDotHandler;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomTabDotCleanup implements DotCleanupTask {

    public final Function0<Unit> onRemove;
    public final BottomTabCustomDotHandler handler;
    public final BottomTabDot dot;

    public BottomTabDotCleanup(Function0<Unit> function0, BottomTabCustomDotHandler bottomTabCustomDotHandler, BottomTabDot dot) {
        this.onRemove = function0;
        this.handler = bottomTabCustomDotHandler;
        this.dot = dot;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd() {
        // The callback runs first, then the removal; removing a dot that is already absent leaves
        // the list unchanged.
        this.onRemove.invoke();
        ((ArrayList) this.handler.animations).remove(this.dot);
    }
}
