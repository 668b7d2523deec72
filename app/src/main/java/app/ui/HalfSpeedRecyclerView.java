/*
 * A RecyclerView whose horizontal fling speed is halved, while the vertical fling passes through
 * unchanged.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class HalfSpeedRecyclerView extends RecyclerView {
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The product is truncated toward zero, so 3001 becomes 1500 and -3001 becomes -1500.
        return super.fling((int) (velocityX * 0.5d), velocityY);
    }

    public HalfSpeedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfSpeedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // Each instance registers its own attach-state listener when it is built.
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
