/*
 * Function0 that detaches a given scroll listener from its recycler view when invoked.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveScrollListenerAction extends LambdaBase implements Function0<Unit> {
    public final RecyclerView recyclerView;
    public final RecyclerScrollListener5 listener;

    public RemoveScrollListenerAction(RecyclerView recyclerView, RecyclerScrollListener5 listener) {
        super(0);
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        // RecyclerView ignores removal of a listener it does not hold, so a repeat call does
        // nothing.
        recyclerView.removeOnScrollListener(listener);
        return Unit.INSTANCE;
    }
}
