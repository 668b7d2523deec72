/*
 * Image view that can fade its bottom part out with a gradient alpha mask. buildMask paints a
 * view-sized bitmap, and onDraw composites it over the image with DST_IN inside a layer. The mask
 * is rebuilt on size change, fade-start change and, when missing, on attach, on becoming visible
 * or in setupMask; it is recycled on detach, in reset, and on disable when releaseMaskOnDisable is
 * set. Draw failures are reported to BitmapCrashChecker and rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class PreviewLayoutView extends AvatarView9 {
    public float fadeStartPercent = 0.5f;
    public Bitmap maskBitmap;
    public boolean maskEnabled = true;
    public final Paint maskPaint;
    public boolean releaseMaskOnDisable;

    public PreviewLayoutView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PreviewLayoutView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Paint paint = new Paint(1);
        // BlendMode exists only from API 29; older versions get the same DST_IN mode through a
        // PorterDuff xfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            paint.setBlendMode(BlendMode.DST_IN);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        this.maskPaint = paint;
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setWillNotDraw(false);
    }

    public static void reset(PreviewLayoutView previewLayoutView) {
        // The mask is released before being disabled so its bitmap is freed even when
        // releaseMaskOnDisable is false.
        previewLayoutView.setImageDrawable(null);
        previewLayoutView.releaseMask();
        previewLayoutView.setMaskEnabled(false);
        previewLayoutView.invalidate();
    }

    // Enables or disables the mask and restores the default fade start.
    public final void setupMask(boolean z) {
        setMaskEnabled(z);
        float f = MathUtils.clamp(0.5f, 0.0f, 1.0f);
        // When the fade start is already the default, setFadeStartPercent would change nothing, so
        // a missing mask is built here directly.
        if (this.fadeStartPercent == f) {
            if (z && this.maskBitmap == null && getWidth() > 0 && getHeight() > 0) {
                buildMask();
                invalidate();
            }
            return;
        }
        setFadeStartPercent(f);
    }

    public final void setFadeStartPercent(float f) {
        f = MathUtils.clamp(f, 0.0f, 1.0f);
        // Equal values skip the rebuild; the mask is rebuilt even while disabled.
        if (this.fadeStartPercent != f) {
            this.fadeStartPercent = f;
            buildMask();
            invalidate();
        }
    }

    public final void setMaskEnabled(boolean z) {
        if (this.maskEnabled != z) {
            this.maskEnabled = z;
            // Without releaseMaskOnDisable the bitmap is kept, so re-enabling draws at once
            // without a rebuild.
            if (!z && this.releaseMaskOnDisable) {
                releaseMask();
            }
            invalidate();
        }
    }

    public final void setReleaseMaskOnDisable(boolean z) {
        this.releaseMaskOnDisable = z;
    }

    // Mask is opaque down to the fade start, then fades out to the bottom.
    public final void buildMask() {
        int width = getWidth();
        int height = getHeight();
        // A zero-sized view cannot hold a bitmap, so any old mask is dropped.
        if (width <= 0 || height <= 0) {
            releaseMask();
            return;
        }
        Bitmap bitmap2 = this.maskBitmap;
        // The bitmap is reused when the size matches and replaced otherwise.
        if (bitmap2 == null || bitmap2.getWidth() != width || bitmap2.getHeight() != height) {
            Bitmap bitmap3 = this.maskBitmap;
            if (bitmap3 != null) {
                bitmap3.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap3);
            }
            this.maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Bitmap bitmap4 = this.maskBitmap;
        if (bitmap4 != null) {
            Canvas canvas = new Canvas(bitmap4);
            // Clearing first keeps pixels from an earlier fade start out of the new mask.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // Example: height 400 and fade start 0.5 give an opaque band over rows 0 to 200 and a
            // gradient from 200 to 400; 1.0 leaves no gradient and 0 makes the whole view a
            // gradient.
            float f = ((float) height) * this.fadeStartPercent;
            Paint paint = new Paint(1);
            paint.setColor(-1);
            canvas.drawRect(0.0f, 0.0f, (float) width, f, paint);
            Paint paint2 = new Paint(1);
            paint2.setShader(new LinearGradient(0.0f, f, 0.0f, (float) height, new int[]{-1, 0}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
            canvas.drawRect(0.0f, f, (float) width, (float) height, paint2);
        }
    }

    public final void releaseMask() {
        Bitmap bitmap = this.maskBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        }
        this.maskBitmap = null;
    }

    public final float getFadeStartPercent() {
        return this.fadeStartPercent;
    }

    public final boolean getMaskEnabled() {
        return this.maskEnabled;
    }

    public final boolean getReleaseMaskOnDisable() {
        return this.releaseMaskOnDisable;
    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needed after a detach, which recycles the mask while the laid-out size, and so
        // onSizeChanged, may stay unchanged.
        if (this.maskEnabled && this.maskBitmap == null && getWidth() > 0 && getHeight() > 0) {
            buildMask();
            invalidate();
        }
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseMask();
        ViewCleaner.release(this);
    }

    public final void onDraw(Canvas canvas) {
        try {
            if (!this.maskEnabled || this.maskBitmap == null) {
                super.onDraw(canvas);
                return;
            }
            // The layer confines DST_IN to this view's own pixels, so content already on the
            // canvas beneath is not masked.
            int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null);
            super.onDraw(canvas);
            Bitmap bitmap = this.maskBitmap;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.maskPaint);
            }
            canvas.restoreToCount(saveLayer);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (this.maskEnabled) {
            buildMask();
            invalidate();
        }
    }

    public final void onVisibilityChanged(View view, int i) {
        super.onVisibilityChanged(view, i);
        // Zero is View.VISIBLE; only a missing mask is built, an existing one is kept.
        if (i == 0 && this.maskEnabled && this.maskBitmap == null && getWidth() > 0 && getHeight() > 0) {
            buildMask();
            invalidate();
        }
    }
}
