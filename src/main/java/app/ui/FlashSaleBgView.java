/*
 * Paints a background image scaled to the view's height at one side and fills the rest of the
 * width with a solid color taken from that image. setFlashSaleBg stores the image, it is scaled
 * and perhaps flipped once into scaledBitmap, and onDraw places it on the right in RTL layouts or
 * on the left otherwise.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class FlashSaleBgView extends FrameLayout {
    public Bitmap scaledBitmap;
    public Bitmap sourceBitmap;
    public final Paint paint = new Paint();

    public FlashSaleBgView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setWillNotDraw(false);
    }

    // scales the bitmap to the view height once, mirrored when needed
    public final void scaleBitmap(Bitmap bitmap) {
        Bitmap createScaledBitmap;
        // This is the ratio of image height to view height, and dividing the width by it keeps the
        // aspect. Example: a 300x100 image in a 50px-tall view gives a ratio of 2 and a 150x50
        // result.
        float height = (float) bitmap.getHeight() / getHeight();
        float width = bitmap.getWidth() / height;
        // Only the first image is scaled; later calls keep the cached result, even with a
        // different bitmap.
        if (this.scaledBitmap == null) {
            Bitmap originalBitmap = Bitmap.createScaledBitmap(bitmap, (int) width, getHeight(), true);
            if (RtlUtils3.isMirrored()) {
                int width2 = originalBitmap.getWidth();
                int height2 = originalBitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(-1.0f, 1.0f);
                createScaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width2, height2, matrix, true);
            } else {
                createScaledBitmap = originalBitmap;
            }
            this.scaledBitmap = createScaledBitmap;
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Before any image is set, scaledBitmap is null and drawing throws; the catch swallows it,
        // so only super.onDraw paints.
        try {
            Bitmap bitmap = this.sourceBitmap;
            if (bitmap != null) {
                // the bottom-right pixel fills the rest of the view
                int pixel = bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1);
                this.paint.setColor(pixel);
                scaleBitmap(bitmap);
            }
            boolean isLayoutRtl = RtlUtils4.isLayoutRtl(getContext());
            if (isLayoutRtl) {
                canvas.drawBitmap(this.scaledBitmap, getWidth() - this.scaledBitmap.getWidth(), 0.0f, this.paint);
                // The fill is drawn after the bitmap and uses raw pixels. It covers only the
                // width that the bitmap leaves empty.
                canvas.drawRect(0.0f, 0.0f, getWidth() - this.scaledBitmap.getWidth(), getHeight(), this.paint);
            } else {
                canvas.drawBitmap(this.scaledBitmap, 0.0f, 0.0f, this.paint);
                // If the scaled image is wider than the view, the rectangle's left edge is past
                // its right edge and nothing is filled.
                canvas.drawRect(this.scaledBitmap.getWidth(), 0.0f, getWidth(), getHeight(), this.paint);
            }
        } catch (Exception unused) {
        }
        super.onDraw(canvas);
    }

    public final void setFlashSaleBg(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // Before the view has a size, scaling waits for onDraw.
        if (this.scaledBitmap == null && getWidth() > 0 && getHeight() > 0) {
            scaleBitmap(bitmap);
        }
        invalidate();
    }
}
