/*
 * An animated image view that switches between a 24 dp square and a 1.4 times larger one when
 * expanded. It passes draw-time runtime errors to a bitmap crash checker and then rethrows them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class AvatarImageView2 extends AnimateImageView {
    public final int defaultSize = DimensionUtils2.roundToPx(DpConverter2.dp(24));

    public AvatarImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setExpanded(boolean z) {
        int dynamicSize;
        if (z) {
            // Example: a 72 px default gives (int)(72 * 1.4) = 100 px, with the fraction
            // truncated.
            dynamicSize = (int) (this.defaultSize * 1.4f);
        } else {
            dynamicSize = this.defaultSize;
        }
        // Layout is requested only when the width really changes and the size is positive, so
        // repeated calls in the same state do no work.
        if (getLayoutParams().width != dynamicSize && dynamicSize > 0) {
            getLayoutParams().width = dynamicSize;
            getLayoutParams().height = dynamicSize;
            requestLayout();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException exception) {
            BitmapCrashChecker.doCheck(exception, this);
            throw exception;
        }
    }
}
