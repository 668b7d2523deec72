/*
 * Circular percentage indicator made of a theme-colored disc, a full outline ring and an arc that
 * sweeps clockwise from the top in proportion to progress. A centered label shows the value.
 * setProgress keeps the field and the label in step and requests a redraw. onDraw resolves the
 * theme colors on every draw and reuses one Paint, resetting its style, width and cap between
 * steps.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PercentProgressView extends FrameLayout {
    public final Paint paint;
    public final float strokeWidth;
    public final RectF ovalRect;
    public int progress;
    public int progressPadding;
    public final TuxTextView label;

    public final int getProgressPadding() {
        return this.progressPadding;
    }

    public final void setProgressPadding(int i) {
        this.progressPadding = i;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int i) {
        // The value is passed through MathUtils4.clamp with bounds 0 and 100, the range that the
        // label and the 3.6 degrees per percent in onDraw work with.
        this.progress = MathUtils4.clamp(i, 0, 100);
        TuxTextView tuxTextView = this.label;
        tuxTextView.setText(StringBuilderUtils.build(StringBuilderUtils
            .newBuilder().append(this.progress).append('%')));
        invalidate();
    }

    public PercentProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        ViewUtils5.attachView(tuxTextView, layoutParams);
        tuxTextView.setTuxFont(82);
        tuxTextView.setTextColorRes(R.attr.a0u);
        tuxTextView.setText("0%");
        this.label = tuxTextView;
        this.paint = new Paint(1);
        this.ovalRect = new RectF();
        this.strokeWidth = DpConverter2.dp(2);
        // A ViewGroup skips onDraw by default, so without this call the disc and rings would never
        // paint.
        setWillNotDraw(false);
        addView(this.label);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float f = width / 2.0f;
        float f2 = height / 2.0f;
        // The disc uses the smaller dimension, so it stays a circle centered in the view.
        float min = Math.min(width, height) / 2.0f;
        this.paint.setStyle(Paint.Style.FILL);
        Integer num = ThemeAttrResolver2.resolveColor(R.attr.a0j, getContext());
        this.paint.setColor(num != null ? num.intValue() : 0);
        canvas.drawCircle(f, f2, min, this.paint);
        // The half-stroke inset keeps the ring inside the view, and progressPadding pulls it
        // further in. Its setter does not invalidate, so a new padding appears on the next redraw.
        float f3 = this.strokeWidth / 2.0f + this.progressPadding;
        this.ovalRect.set(f3, f3, width - f3, height - f3);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        Integer num2 = ThemeAttrResolver2.resolveColor(R.attr.zc, getContext());
        this.paint.setColor(num2 != null ? num2.intValue() : 0);
        canvas.drawOval(this.ovalRect, this.paint);
        Integer num3 = ThemeAttrResolver2.resolveColor(R.attr.yv, getContext());
        this.paint.setColor(num3 != null ? num3.intValue() : -1);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // Example: progress 25 gives 90 degrees, a quarter ring from twelve to three o'clock,
        // while progress 0 draws no arc.
        float f4 = (this.progress / 100.0f) * 360.0f;
        if (this.progress > 0) {
            canvas.drawArc(this.ovalRect, -90.0f, f4, false, this.paint);
        }
    }
}
