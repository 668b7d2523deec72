/*
 * Draws a vertical gradient over the whole view, from fully transparent at the top to a resource
 * color at the bottom, but only while canScroll is true. canScroll is updated either by
 * onScrolled, which asks the observed view whether content remains further down, or directly by
 * setCanScroll. Both paths invalidate only when the flag actually changes. onSizeChanged rebuilds
 * the gradient shader to match the new height.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class BottomFadeView extends View implements ScrollListener3 {
    public final int fadeColor;
    public int height;
    public final Paint fadePaint;
    public boolean canScroll;

    public BottomFadeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.fadePaint = new Paint(1);
        this.fadeColor = ResourceUtils4.getColorResource(R.color.a9n);
    }

    @Override
    public final void onScrolled(CountDownTipView countDownTipView, int i) {
        // Direction 1 asks about downward scrolling, so the fade shows only while more content
        // lies below.
        boolean canScrollVertically = countDownTipView.canScrollVertically(1);
        if (this.canScroll != canScrollVertically) {
            this.canScroll = canScrollVertically;
            invalidate();
        }
    }

    @Override
    public final void setCanScroll(boolean canScroll) {
        if (this.canScroll != canScroll) {
            this.canScroll = canScroll;
            invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared on detach, so a reattached view draws no fade until the next scroll or
        // setCanScroll call.
        this.canScroll = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.canScroll) {
            canvas.save();
            canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.fadePaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = getHeight();
        // Gradient runs from color 0 at y=0 to fadeColor at y=height; CLAMP repeats the end colors
        // outside that span.
        this.fadePaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, this.height, 0, this.fadeColor, Shader.TileMode.CLAMP));
    }
}
