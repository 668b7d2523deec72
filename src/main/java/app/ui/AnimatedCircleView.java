/*
 * Draws one circle at the view centre for each tracked animator while the running flag is set,
 * scaling colour alpha by a shared alpha factor. Animators sit in an insertion-ordered map keyed
 * by ValueAnimator. stop cancels each animator, clears the map, and resets the flag and alpha.
 * Detaching from the window and any visibility other than VISIBLE both call stop.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class AnimatedCircleView extends View {
    public boolean running;
    public float alpha = 1.0F;
    public final Paint paint = new Paint();
    public final LinkedHashMap<ValueAnimator, CircleAnimator> animators = new LinkedHashMap<>();

    public AnimatedCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void stop() {
        if (this.running) {
            this.running = false;
            this.alpha = 1.0F;

            // Cancels from a copy of the key set, so changes to the map during cancellation can't
            // disturb the loop.
            for (Object o : ListUtils17.copyOf(this.animators.keySet())) {
                ValueAnimator valueAnimator = (ValueAnimator) o;
                valueAnimator.cancel();
            }

            this.animators.clear();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stop();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 8 is GONE. An INVISIBLE view passes this test, but setVisibility has already cleared
        // running for it.
        if (this.getVisibility() != 8 && this.running) {
            Collection animators = this.animators.values();
            Iterator iterator = animators.iterator();
            while (iterator.hasNext()) {
                CircleAnimator animator = (CircleAnimator) iterator.next();
                this.paint.setColor(ColorUtils8.withAlpha(0, (int) ((float) Color.alpha(0) * this.alpha)));
                canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, 0f, this.paint);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != 0) {
            this.stop();
        }
    }
}
