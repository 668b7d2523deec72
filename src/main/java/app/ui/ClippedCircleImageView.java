/*
 * Avatar view that can draw a bitmap inside a clip path set by callers: the inherited content is
 * drawn outside the path, and the bitmap, placed by its own matrix, is drawn inside it. Callers
 * fill the path and matrix in place through setPathToClip and setMatrixOfBitmap, and supply the
 * bitmap with setBitmap. Drawing failures are handed to a crash checker before being rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClippedCircleImageView extends AvatarView5 {
    public final Matrix bitmapMatrix;
    public Bitmap bitmap;
    public final Path clipPath;
    public final Paint paint;

    public ClippedCircleImageView(Context context) {
        this(context, null, 6, 0);
    }

    public ClippedCircleImageView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves the value-2 bit clear, so the given attribute set is kept.
        this(context, attributeSet, 4, 0);
    }

    public ClippedCircleImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.clipPath = new Path();
        this.bitmapMatrix = new Matrix();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    // Default-argument bridge: bit 2 of the mask drops the attribute set, the style is always 0.
    public ClippedCircleImageView(Context context, AttributeSet attributeSet, int mask, int unusedMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public final void drawClipped(Canvas canvas) {
        // With no path or no bitmap, the view draws exactly as its superclass does.
        if (clipPath.isEmpty() || bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        try {
            // DIFFERENCE keeps the superclass drawing out of the path's area, leaving that area
            // for the bitmap.
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
            super.onDraw(canvas);
        } finally {
            // Restoring in finally keeps save and restore balanced even if drawing throws.
            canvas.restoreToCount(save);
        }
        // The bitmap draw is clipped to the path again, because the clip was restored above.
        int bitmapSave = canvas.save();
        canvas.clipPath(clipPath);
        try {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, bitmapMatrix, paint);
            } else {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
        } finally {
            canvas.restoreToCount(bitmapSave);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    /**
     * Any RuntimeException from drawing is passed with this view to BitmapCrashChecker, then
     * rethrown unchanged.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        try {
            drawClipped(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    /**
     * Resizes only when there are no layout params or the width or height differs from i; for
     * example, i = 96 gives a 96 by 96 view with ratio 48 and a 1 dp border.
     */
    public final void setAvatarSize(int i) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null || layoutParams.width != i || (layoutParams = getLayoutParams()) == null || layoutParams.height != i) {
            LayoutParamsUtils2.setSize(this, i, i);
            ImageRequestBuilder3 Builder = new ImageRequestBuilder3();
            Builder.borderWidth = DpConverter2.dpToPx(1);
            Builder.borderColor = ThemeUtils.resolveColor(R.attr.bq, getContext());
            Builder.ratio = ((float) i) / 2;
            setCircleOptions(Builder.build());
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The lambda edits the view's own matrix in place; nothing here requests a redraw.
     */
    public final void setMatrixOfBitmap(Function1<? super Matrix, Unit> function1) {
        function1.invoke(bitmapMatrix);
    }

    public final void setPathToClip(Function1<? super Path, Unit> function1) {
        function1.invoke(clipPath);
    }
}
