/*
 * Ends a bottom-tab dot animation by invoking the onRemove callback and then dropping this dot
 * from the handler's animations list; onStart does nothing. It behaves the same as
 * BottomTabDotCleanup.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bottomtab.BottomTabCustomDotHandler;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomTabDotRemover implements DotCleanupTask {

    public final Function0<Unit> onRemove;
    public final BottomTabCustomDotHandler handler;
    public final BottomTabDot dot;

    public BottomTabDotRemover(Function0<Unit> function0, BottomTabCustomDotHandler bottomTabCustomDotHandler, BottomTabDot dot) {
        this.onRemove = function0;
        this.handler = bottomTabCustomDotHandler;
        this.dot = dot;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd() {
        // If the callback throws, the dot stays in the list, because the removal comes after it.
        this.onRemove.invoke();
        ((ArrayList) this.handler.animations).remove(this.dot);
    }
}
