/*
 * Drawee image view that can render in grayscale using the same zero-saturation layer as the text
 * view. The constructor prepares the filtered paint, and setGray sets the flag that draw reads.
 * onDraw hands any runtime exception to BitmapCrashChecker with this view and then rethrows it. On
 * detach from the window, the view is passed to ViewCleaner after the superclass detach work.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

/**
 * 支持灰度渲染的视图
 */
public final class GrayscaleView extends DraweeImageView {
    public final Paint grayPaint;
    public boolean grayscaleEnabled;

    public GrayscaleView(Context context, AttributeSet attrs) {
        // Uses 0 as the default style attribute.
        this(context, attrs, 0);
    }

    public GrayscaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.grayPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        grayPaint.setColorFilter(filter);
    }

    public final void setGray(boolean gray) {
        this.grayscaleEnabled = gray;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // The checker sees the failure together with this view, and the exception is still
            // rethrown, so drawing errors are not swallowed.
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (grayscaleEnabled) {
            // saveLayer and restore are paired so that the canvas save stack stays balanced
            // whether or not grayscale is on.
            canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), grayPaint);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
