/*
 * Draws a row of six small vertical tick marks across a strip split into five equal gaps, with an
 * optional dot above the first or last tick. The constructor allocates six RectF objects.
 * onSizeChanged lays them out on each size change, and onDraw only reads them. The setters just
 * store flags and request neither a layout nor a redraw. zero and enableCropOpt also shape the
 * rectangles or the height, so they need to be set before layout, while the other flags are read
 * on each draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class AngleTickView extends View {
    public final Paint paint;
    public final float density;
    /**
     * Tick height is 12 times the display density, which is 12dp in pixels, and it is used as the
     * gap between a tick's top and bottom.
     */
    public final float dotSize;
    /**
     * One rectangle per tick, with index 0 at the left edge and index 5 at x equal to the width;
     * they are reused across frames, so onDraw copies any rectangle it needs to shift.
     */
    public final RectF[] rects;
    public boolean zero;
    public boolean beforeZero;
    public boolean lastOne;
    public boolean enableCropOpt;
    public boolean shouldDrawDot;

    public final void setZero(boolean isZero) {
        this.zero = isZero;
    }

    public final void setBeforeZero(boolean isBeforeZero) {
        this.beforeZero = isBeforeZero;
    }

    public final void setLastOne(boolean isLastOne) {
        this.lastOne = isLastOne;
    }

    public final boolean getEnableCropOpt() {
        return this.enableCropOpt;
    }

    public final void setEnableCropOpt(boolean enabled) {
        this.enableCropOpt = enabled;
    }

    public final boolean getShouldDrawDot() {
        return this.shouldDrawDot;
    }

    public final void setShouldDrawDot(boolean drawDot) {
        this.shouldDrawDot = drawDot;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw,
                                    int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Five gaps for six ticks: on a 500px-wide view the spacing is 100, so the tick lefts fall
        // at 0, 100, ..., 500, and the last one sits on the right edge.
        float spacing = w / 5.0f;
        float bottom = h - DpConverter.dpToPx(6);
        float top = bottom - this.dotSize;
        int length = this.rects.length;
        for (int i = 0; i < length; i++) {
            // Base tick width is the density, so 1dp in pixels.
            float tickWidth = this.density;
            // Without crop optimization the zero tick and the sixth tick are wider
            if (!this.enableCropOpt && (i == 0 ? this.zero : i == 5)) {
                tickWidth *= 1.5f;
            }
            RectF rectF = this.rects[i];
            float left = i * spacing;
            rectF.set(left, top, tickWidth + left, bottom);
        }
    }

    public AngleTickView(Context context) {
        super(context, null, 0);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        this.shouldDrawDot = true;
        this.density = context.getResources().getDisplayMetrics().density;
        this.dotSize = this.density * 12;
        RectF[] rectFArr = new RectF[6];
        for (int i = 0; i < 6; i++) {
            rectFArr[i] = new RectF();
        }
        this.rects = rectFArr;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int length;
        int i;
        // In crop mode each dot sits 11dp above its tick's top and is drawn only if shouldDrawDot
        // is set; the rectangles are drawn unshifted.
        if (this.enableCropOpt) {
            length = this.rects.length - 1;
            i = 0;
            for (RectF copy : this.rects) {
                int index = i;
                i = index + 1;
                // -1 is opaque white for the first and last ticks; the others get white at alpha
                // 128, about half opacity.
                this.paint.setColor((index == 0 || index == 5 || (index == length && this.lastOne)) ? -1 : Color.argb(128, 255, 255, 255));
                if (this.zero && index == 0) {
                    if (this.shouldDrawDot) {
                        canvas.drawCircle(copy.left, copy.top - DimenUtils3.toInt(DpConverter.dpToPx(11.0f)), DimenUtils3.toInt(DpConverter.dpToPx(1.5f)), this.paint);
                    }
                } else if (index == 5 && this.beforeZero) {
                    if (this.shouldDrawDot) {
                        canvas.drawCircle(copy.left, copy.top - DimenUtils3.toInt(DpConverter.dpToPx(11.0f)), DimenUtils3.toInt(DpConverter.dpToPx(1.5f)), this.paint);
                    }
                }
                canvas.drawRect(copy, this.paint);
            }
            return;
        }
        // Without crop mode the dots sit 4dp above the tick and ignore shouldDrawDot.
        length = this.rects.length - 1;
        i = 0;
        for (RectF copy : this.rects) {
            int index = i;
            i = index + 1;
            this.paint.setColor((index == 0 || index == 5 || (index == length && this.lastOne)) ? -1 : Color.argb(128, 255, 255, 255));
            if (this.zero && index == 0) {
                canvas.drawCircle(copy.left, copy.top - DimenUtils3.toInt(DpConverter.dpToPx(4.0f)), DimenUtils3.toInt(DpConverter.dpToPx(1.5f)), this.paint);
                canvas.drawRect(copy, this.paint);
            } else if (index == 5 && this.beforeZero) {
                // Copies the rectangle so the shift doesn't build up in the stored one over later
                // frames. With density 2, the 3px-wide tick at left 500 moves to 497..500 and ends
                // at its old left edge, and the dot is centered back at 497 + 3 = 500.
                copy = new RectF(copy);
                copy.left -= 1.5f * this.density;
                copy.right -= 1.5f * this.density;
                canvas.drawRect(copy, this.paint);
                canvas.drawCircle(copy.left + (1.5f * this.density), copy.top - DimenUtils3.toInt(DpConverter.dpToPx(4.0f)), DimenUtils3.toInt(DpConverter.dpToPx(1.5f)), this.paint);
            } else {
                canvas.drawRect(copy, this.paint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec size; height is fixed at 32dp in crop mode, where dots
        // sit higher, and 24dp otherwise.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), DimenUtils3.toInt(DpConverter.dpToPx(this.enableCropOpt ? 32 : 24)));
    }
}
