/*
 * An image view that installs a placeholder during hierarchy setup. It loads the drawable once
 * into a static cache shared by every instance. When the cache holds a bitmap, each view wraps
 * that bitmap in its own drawable; otherwise the hierarchy is given the resource id.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class PlaceholderImageView extends AvatarImageView6 {
    /**
     * Loaded through the first instance's resources and then kept for every later instance.
     */
    public static Drawable placeholderDrawable;

    public PlaceholderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setupHierarchy() {
        super.setupHierarchy();
        if (placeholderDrawable == null) {
            placeholderDrawable = getResources().getDrawable(2130971891);
        }
        Drawable drawable = placeholderDrawable;
        if (drawable instanceof BitmapDrawable) {
            android.graphics.Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null) {
                getHierarchy().setPlaceholderResource(2130971891, ImageScaleTypes.PLACEHOLDER);
            } else {
                // A new BitmapDrawable per view reuses the cached bitmap while each view keeps its
                // own drawable state, such as bounds.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                getHierarchy().setPlaceholderDrawable(bitmapDrawable, ImageScaleTypes.PLACEHOLDER);
            }
        } else {
            // When the cached drawable is not a bitmap drawable, the hierarchy loads the resource
            // itself.
            getHierarchy().setPlaceholderResource(2130971891, ImageScaleTypes.PLACEHOLDER);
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
