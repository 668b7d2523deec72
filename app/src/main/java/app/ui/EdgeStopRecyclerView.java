/*
 * A RecyclerView that stops any running scroll or fling whenever, after a scroll change, it can no
 * longer move up or down; both constructors also register a RecyclerScrollAttachListener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeStopRecyclerView extends RecyclerView {
    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Direction -1 checks upward movement and 1 downward; reaching either edge halts the
        // scroll.
        if (!canScrollVertically(-1)) {
            stopScroll();
        }
        if (!canScrollVertically(1)) {
            stopScroll();
        }
    }

    public EdgeStopRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EdgeStopRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
