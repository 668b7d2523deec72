/*
 * Callback that posts an EventInitRunnable with zero delay to the main handler for any non-null
 * argument, ignores a null argument, and returns Unit in every case.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventInitHandler extends LambdaBase implements Function1 {
    public final InteractAreaComponent component;

    public EventInitHandler(InteractAreaComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        if (obj != null) {
            // Posting defers the view work to the main handler instead of running it inline.
            ViewUtils5.postRunnable(MainThreadUtils.mainHandler, new EventInitRunnable(this.component, 0L));
        }
        return Unit.INSTANCE;
    }
}
