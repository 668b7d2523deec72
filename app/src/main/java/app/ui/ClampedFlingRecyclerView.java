package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that limits the horizontal velocity of fling gestures to 5000 in either direction.
 */
public final class ClampedFlingRecyclerView extends RecyclerView{
    public ClampedFlingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClampedFlingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Clamps to [-5000, 5000]: 7200 becomes 5000, -7200 becomes -5000, and 0 stays 0.
        velocityX = velocityX > 0 ? Math.min(velocityX, 5000) : Math.max(velocityX, -5000);
        // Keep velocityY as is
        return super.fling(velocityX, velocityY);
    }
}
