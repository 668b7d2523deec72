/*
 * A RecyclerView whose fading-edge strengths come from four public fields, not from the
 * framework's own calculation. Each edge starts at 10 dp converted to pixels.
 * setHorizontalFadeStrengths sets left and right and zeroes top and bottom. The four getter
 * overrides only return those fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class FadingEdgeRecyclerView2 extends RecyclerView {

    public float leftFade;
    public float rightFade;
    public float topFade;
    public float bottomFade;

    public FadingEdgeRecyclerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeRecyclerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.leftFade = DpConverter2.dpToPx(10);
        this.rightFade = DpConverter2.dpToPx(10);
        this.topFade = DpConverter2.dpToPx(10);
        this.bottomFade = DpConverter2.dpToPx(10);
        // Registered once for each instance; what happens on attach and detach is up to
        // RecyclerScrollAttachListener.
        this.addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    public final void setHorizontalFadeStrengths(float left, float right) {
        this.leftFade = left;
        this.topFade = 0.0f;
        this.rightFade = right;
        this.bottomFade = 0.0f;
        this.setHorizontalFadingEdgeEnabled(true);
        // Vertical fading stays enabled, but top and bottom have just been set to 0.
        this.setVerticalFadingEdgeEnabled(true);
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return this.bottomFade;
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return this.leftFade;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return this.rightFade;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return this.topFade;
    }
}
