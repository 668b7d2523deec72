/*
 * Kotlin one-argument callback that smooth-scrolls the held RecyclerView to the given adapter
 * position and returns Unit.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollToPositionAction extends Lambda implements Function1 {
    public final RecyclerView recyclerView;

    public ScrollToPositionAction(RecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Number or a ClassCastException is thrown, and intValue truncates
        // wider values such as a Long.
        int it = ((Number) p1).intValue();
        recyclerView.smoothScrollToPosition(it);
        return Unit.INSTANCE;
    }
}
