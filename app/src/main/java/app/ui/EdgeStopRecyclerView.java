package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeStopRecyclerView extends RecyclerView {
    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        // Stops any fling once the list can no longer scroll up or down, so momentum ends at the
        // top or bottom edge.
        if (!canScrollVertically(-1)) {
            stopScroll();
        }
        if (!canScrollVertically(1)) {
            stopScroll();
        }
    }

    /**
     * Delegates with style 0 so that both constructors register the attach listener.
     */
    public EdgeStopRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EdgeStopRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
