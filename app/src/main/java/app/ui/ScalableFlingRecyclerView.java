/*
 * A RecyclerView that multiplies each fling velocity by its own adjustable ratio before the fling
 * starts.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class ScalableFlingRecyclerView extends RecyclerView{

    /**
     * Both ratios default to 1.0, so the fling is unchanged until one of the setters is called.
     */
    public float flingXRatio = 1.0f;
    public float flingYRatio = 1.0f;

    public float getFlingXRatio() {
        return flingXRatio;
    }

    public void setFlingXRatio(float flingXRatio) {
        this.flingXRatio = flingXRatio;
    }

    public float getFlingYRatio() {
        return flingYRatio;
    }

    public void setFlingYRatio(float flingYRatio) {
        this.flingYRatio = flingYRatio;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Each axis is scaled and then truncated toward zero. For example, velocity 2500 at ratio
        // 0.3 becomes 750. A ratio of 0 sends 0 on that axis, and a negative ratio reverses the
        // direction.
        return super.fling((int)(velocityX * flingXRatio), (int)(velocityY * flingYRatio));
    }

    public ScalableFlingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableFlingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
