/*
 * Crop view for photo search that follows the vertical translation of an attached zoom helper and
 * keeps the canvas size used for crop rects. updateOffset and setAttacher copy the translate-Y
 * entry of the helper's display matrix into offsetY. onDraw shifts the canvas down by that amount,
 * and touch positions are shifted back by it. Crop rects are grown to a minimum size inside the
 * canvas and converted to and from comma-separated fractions of the canvas size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

import java.util.List;

import kotlin.text.StringsKt;

public final class PhotoSearchCropView extends CoinGlowHost implements ImageCropHost {
    public ImageZoomHelper attacher;
    public int canvasHeight;
    public int canvasWidth;
    public boolean canDrag;
    /**
     * Reused buffer for Matrix.getValues; index 5 holds the Y translation.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Current vertical translation of the image, applied in onDraw and subtracted from touch Y.
     */
    public float offsetY;

    public PhotoSearchCropView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final float getTouchOffsetY(MotionEvent event) {
        // Maps a touch into the unshifted drawing space; for example, a touch at 300 with an
        // offset of 100 gives 200.
        return event.getY() - offsetY;
    }

    @Override
    public final void updateOffset(float scale) {
        // The scale argument is not used; the offset is read again from the display matrix.
        ImageZoomHelper imageZoomHelper = attacher;
        if (imageZoomHelper != null) {
            Matrix display = imageZoomHelper.displayMatrix;
            // With no display matrix the offset becomes 0.
            float f = 0.0f;
            if (display != null) {
                display.getValues(matrixValues);
                f = matrixValues[5];
            }
            // The view is redrawn only when the offset actually changed.
            if (f != offsetY) {
                offsetY = f;
                invalidate();
            }
        }
    }

    @Override
    public final void updateContainerRect() {
        RectF containerRect = getContainerRect();
        containerRect.left = getLeft();
        containerRect.top = getTop();
        containerRect.right = getRight();
        // Left, top and right follow the view's bounds, but bottom is the canvas height.
        containerRect.bottom = canvasHeight;
    }

    public final void setOurCircleColor(int color) {
        setOuterCircleColor(color);
    }

    public final boolean getCanDrag() {
        return canDrag;
    }

    public final int getCanvasHeight() {
        return canvasHeight;
    }

    public final int getCanvasWidth() {
        return canvasWidth;
    }

    public final float getMatrixY() {
        // Uses a fresh zeroed array, so it returns 0 when there is no helper or no matrix.
        float[] fArr = new float[9];
        ImageZoomHelper imageZoomHelper = attacher;
        if (imageZoomHelper != null) {
            Matrix display = imageZoomHelper.displayMatrix;
            if (display != null) {
                display.getValues(fArr);
            }
        }
        return fArr[5];
    }

    @Override
    public final void onCropReset() {
    }

    @Override
    public RectF getPhotoDisplayRect() {
        ImageZoomHelper imageZoomHelper = attacher;
        if (imageZoomHelper != null) {
            // The matrix is refreshed before the rect is computed; the method returns null when no
            // helper is attached.
            imageZoomHelper.refreshMatrix();
            return imageZoomHelper.getDisplayRect(imageZoomHelper.displayMatrix);
        }
        return null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The canvas is translated before the superclass draws, so everything the superclass draws
        // moves with the image.
        canvas.translate(0.0f, offsetY);
        super.onDraw(canvas);
    }

    public final void setAttacher(ImageZoomHelper imageZoomHelper) {
        this.attacher = imageZoomHelper;
        // A null helper keeps the previous offsetY.
        if (imageZoomHelper != null) {
            Matrix display = imageZoomHelper.displayMatrix;
            if (display != null) {
                display.getValues(matrixValues);
                offsetY = matrixValues[5];
            }
        }
    }

    // Grows a rect smaller than the minimum size around its center, shifting it back inside the canvas.
    public final RectF clampRect(RectF rectF) {
        RectF rectF2 = new RectF(rectF);
        // The missing width is split evenly between the two sides before the result is checked
        // against the canvas edges.
        if (rectF.width() < CoinGlowHost.MIN_SIZE) {
            float width = CoinGlowHost.MIN_SIZE - rectF.width();
            float f = rectF.left - (width / 2);
            float f2 = rectF.right + (width / 2);
            // Past the left edge, the rect is pinned at 0 and keeps its full width; for example,
            // grown edges of -10 and 90 become 0 and 100.
            if (f < 0.0f) {
                rectF2.left = 0.0f;
                rectF2.right = f2 - f;
            } else if (f2 > canvasWidth) {
                // Past the right edge, the rect is pinned at canvasWidth and slides left by the
                // overflow; for example, 950 and 1050 on a 1000-wide canvas become 900 and 1000.
                rectF2.right = canvasWidth;
                rectF2.left = f - (f2 - canvasWidth);
            } else {
                rectF2.left = f;
                rectF2.right = f2;
            }
        }
        if (rectF.height() < CoinGlowHost.MIN_SIZE && rectF.height() < CoinGlowHost.MIN_SIZE) {
            // Height is adjusted the same way, against 0 and canvasHeight.
            float height = CoinGlowHost.MIN_SIZE - rectF.height();
            float f3 = rectF.top - (height / 2);
            float f4 = rectF.bottom + (height / 2);
            if (f3 < 0.0f) {
                rectF2.top = 0.0f;
                rectF2.bottom = f4 - f3;
            } else if (f4 > canvasHeight) {
                rectF2.bottom = canvasHeight;
                rectF2.top = f3 - (f4 - canvasHeight);
            } else {
                rectF2.top = f3;
                rectF2.bottom = f4;
            }
        }
        // The input rect is never changed, and a rect already at least MIN_SIZE in both directions
        // comes back as an equal copy.
        return rectF2;
    }

    // Serializes the rect as "left,top,right,bottom" fractions of the canvas size.
    public final String rectToString(RectF rectF) {
        try {
            // For example, a left edge of 100 on a 400-wide canvas is written as 0.25; with a zero
            // canvas size, the float division yields Infinity or NaN rather than an exception.
            return StringBuilderPool.buildString(StringBuilderPool.newBuilder().append(rectF.left / canvasWidth).append(',').append(rectF.top / canvasHeight).append(',').append(rectF.right / canvasWidth).append(',').append(rectF.bottom / canvasHeight));
        } catch (Exception e) {
            return "";
        }
    }

    public final void setCanvasWidth(int i) {
        canvasWidth = i;
    }

    public final void setCanvasHeight(int i) {
        canvasHeight = i;
    }

    public final void setCanDrag(boolean z) {
        canDrag = z;
    }

    // Parses "left,top,right,bottom" fractions and scales them to the given size; an empty rect on failure.
    public static RectF parseRect(int i, int i2, String str) {
        RectF rectF = new RectF();
        try {
            String[] strArr = {","};
            // Fewer than four parts throws IndexOutOfBoundsException, which the catch turns into
            // an all-zero rect, and any parts after the fourth are ignored.
            List split = StringsKt.split((CharSequence) str, strArr, false, 0);
            float parseFloat = CastFloatProtector.parseFloat((String) split.get(0));
            float parseFloat2 = CastFloatProtector.parseFloat((String) split.get(1));
            float parseFloat3 = CastFloatProtector.parseFloat((String) split.get(2));
            float parseFloat4 = CastFloatProtector.parseFloat((String) split.get(3));
            // X values scale by the first int and Y values by the second; for example,
            // "0.25,0,1,0.5" with 400 and 800 gives 100,0,400,400.
            rectF.left = parseFloat * i;
            rectF.top = parseFloat2 * i2;
            rectF.right = parseFloat3 * i;
            rectF.bottom = parseFloat4 * i2;
        } catch (Exception e2) {
            rectF.left = 0.0f;
            rectF.top = 0.0f;
            rectF.right = 0.0f;
            rectF.bottom = 0.0f;
        }
        return rectF;
    }
}
