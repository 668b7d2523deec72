/*
 * Optionally paints a theme-coloured rectangle over the view, toggled by setShadowed. The paint
 * and the rectangle height are set up once, on the first size change.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public class ShadowedBarView extends View {
    public Paint shadowPaint;
    public float height;
    public boolean shadowed;

    public ShadowedBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.shadowed) {
            canvas.save();
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), this.height, this.shadowPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The null check makes this run only once, so height keeps the first laid-out height even
        // if the view is resized later.
        if (this.shadowPaint == null) {
            this.height = (float) getHeight();
            this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.shadowPaint.setColor(ThemeAttrResolver2.resolveColor(R.attr.eqy, getContext()));
        }
    }

    public void setShadowed(boolean shadowed) {
        // Redraws only when the flag actually changes.
        if (this.shadowed != shadowed) {
            this.shadowed = shadowed;
            invalidate();
        }
    }
}
