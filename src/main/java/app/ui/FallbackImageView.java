/*
 * An image view that sets a fixed placeholder resource after the base hierarchy setup. If that
 * throws, it loads the same drawable through the application context and sets it directly.
 * Draw-time runtime errors are passed to a bitmap crash checker and then rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class FallbackImageView extends AvatarView3 {
    public FallbackImageView(Context context) {
        super(context);
    }

    public FallbackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FallbackImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initHierarchy() {
        super.initHierarchy();
        try {
            getHierarchy().setPlaceholderResource(2130971891, ImageScaleTypes.PLACEHOLDER);
        } catch (Exception e) {
            try {
                // The fallback resolves the drawable through the application context rather than
                // this view's context.
                Context context = AppContextHolder20.getAppContext();
                Drawable drawable = DrawableLoader3.getDrawable(context, 2130971891);
                // A null drawable leaves the existing placeholder in place, and errors here are
                // swallowed so initHierarchy does not throw from this step.
                if (drawable != null) {
                    getHierarchy().setPlaceholderDrawable(drawable, ImageScaleTypes.PLACEHOLDER);
                }
            } catch (Exception ignored) {
                // Fallback drawable loading failed; ignored
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException exception) {
            BitmapCrashChecker.doCheck(exception, this);
            throw exception;
        }
    }
}
