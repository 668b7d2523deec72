/*
 * An image view that always center-crops its content and reports runtime failures during drawing
 * to a crash checker before rethrowing them. It cleans itself up through ViewCleaner when
 * detached. Non-null cropped bitmaps are applied by a coroutine launched on a main-dispatcher
 * scope, while null clears the image directly.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.util.concurrent.ConcurrentHashMap;

public final class CropImageView extends AppCompatImageView {
    public final ConcurrentHashMap<Integer, Bitmap> bitmapCache;

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.bitmapCache = new ConcurrentHashMap<>();
    }

    /**
     * True only when each of red, green and blue is below 30; for example 0x141A1D (20, 26, 29) is
     * dark, while (30, 0, 0) is not because red is not below 30.
     */
    public static boolean isDarkColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return r < 30 && g < 30 && b < 30;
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
        } catch (RuntimeException e) {
            // The exception is rethrown after the check, so the draw failure still reaches the
            // caller.
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void setCroppedBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            CoroutineLauncher.launch(CoroutineScopeFactory.createScope(CoroutineDispatchers.mainDispatcher), null, null, new SetCroppedBitmapCoroutine(this, bitmap, null), 3);
        } else {
            setImageBitmap(null);
        }
    }
}
