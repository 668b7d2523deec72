/*
 * Runnable for the favorite button's long press. When run, it sets hasLongPressed on the owning
 * CollectionTouchListener and then invokes the optional action, all inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickFavoriteLongPressTask implements Runnable {
    public final CollectionTouchListener owner;
    public final Function0<Unit> action;

    public QuickFavoriteLongPressTask(CollectionTouchListener owner, QuickFavoriteLongPressAction action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("QuickFavoriteManager@2914.getQuickFavoriteOnTouchDelegate$1$action$1");
        try {
            this.owner.hasLongPressed = true;
            Function0<Unit> function0 = this.action;
            if (function0 != null) {
                function0.invoke();
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed so the trace end
            // still runs. Any other throwable propagates past it.
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("QuickFavoriteManager@2914.getQuickFavoriteOnTouchDelegate$1$action$1");
    }
}
