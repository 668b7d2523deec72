/*
 * Classifies RecyclerView motion as fast or slow by comparing each vertical delta with the
 * platform touch slop, then runs the matching Kotlin callback. Either action can fire many times
 * per gesture, because onScrolled is called repeatedly during one scroll.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RecyclerScrollCallback extends RecyclerView.OnScrollListener {
    public final Function0<Unit> fastScrollAction;
    public final Function0<Unit> slowScrollAction;
    /**
     * Zero when built without a context. In that case no delta is below it, so every drag counts
     * as fast.
     */
    public final int touchSlop;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Reaching idle also counts as slow.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.slowScrollAction.invoke();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // While dragging, a delta under touchSlop is slow and anything else is fast. Settling is
        // always fast. With slop 8, dy 5 is slow and dy -12 is fast.
        int abs = Math.abs(dy);
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && abs < this.touchSlop) {
            this.slowScrollAction.invoke();
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && abs >= this.touchSlop) {
            this.fastScrollAction.invoke();
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            this.fastScrollAction.invoke();
        }
    }

    public RecyclerScrollCallback(Context context, Function0<Unit> fastScrollAction, Function0<Unit> slowScrollAction) {
        this.fastScrollAction = fastScrollAction;
        this.slowScrollAction = slowScrollAction;
        int slop = 0;
        if (context != null) {
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }
        this.touchSlop = slop;
    }
}
