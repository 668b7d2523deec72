/*
 * Zooms the zoom view so that its drawable covers the crop area, then aligns it with the area's
 * top. The crop area is cropRect when one has been recorded. Otherwise it is a box at the origin,
 * one screen width wide and half as tall. run wraps fitBitmap in TraceLogger calls and rethrows
 * throwables that ExceptionFilter.handle declines.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;

public final class FitBitmapRunnable implements Runnable {
    public final SceneryCropPictureAssem assem;

    public final void fitBitmap() {
        Drawable drawable = this.assem.getZoomView().getDrawable();
        if (drawable != null) {
            float intrinsicWidth = (float) drawable.getIntrinsicWidth();
            float intrinsicHeight = (float) drawable.getIntrinsicHeight();
            float width = (float) this.assem.getZoomView().getWidth();
            float height = (float) this.assem.getZoomView().getHeight();
            // Nothing happens until both the drawable and the view have positive sizes, which also
            // keeps the divisions below away from zero.
            if (intrinsicWidth > 0.0f && intrinsicHeight > 0.0f && width > 0.0f && height > 0.0f) {
                float left;
                float top;
                float cropWidth;
                float cropHeight;
                Rect cropRect = this.assem.cropRect;
                if (cropRect != null) {
                    left = (float) cropRect.left;
                    top = (float) cropRect.top;
                    cropWidth = (float) cropRect.width();
                } else {
                    top = 0.0f;
                    left = 0.0f;
                    cropWidth = (float) this.assem.getScreenWidth();
                }
                Rect cropRect2 = this.assem.cropRect;
                if (cropRect2 != null) {
                    cropHeight = (float) cropRect2.height();
                } else {
                    cropHeight = ((float) this.assem.getScreenWidth()) / 2.0f;
                }
                // Scale from "fit inside the view" to "cover the crop rect".
                float fitScale = Math.min(width / intrinsicWidth, height / intrinsicHeight);
                // The final scale is the ratio of the two scales, because the view already shows
                // the image at fitScale. Example: a 500x1000 image in a 1080x1920 view, with no
                // cropRect and a screen width of 1080, gives fitScale = min(2.16, 1.92) = 1.92,
                // coverScale = max(2.16, 0.54) = 2.16 and scale = 1.125.
                float coverScale = Math.max(cropWidth / intrinsicWidth, cropHeight / intrinsicHeight);
                float scale = fitScale > 0.0f ? coverScale / fitScale : 1.0f;
                float centerX = left + (cropWidth / 2.0f);
                PointF pointF = new PointF(centerX, (cropHeight / 2.0f) + top);
                // The first call zooms by scale about the crop center, (540, 270) in the example.
                // The second call passes scale 1 with the crop's top-center, (540, 0), as its last
                // point.
                this.assem.getZoomView().zoomTo(pointF, scale, 1.0f, pointF);
                this.assem.getZoomView().zoomTo(pointF, 1.0f, 1.0f, new PointF(centerX, top));
                this.assem.getZoomView().setAnimateDuration(null);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SceneryCropPictureAssem@68eb.setBitmap$2");
        try {
            fitBitmap();
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("SceneryCropPictureAssem@68eb.setBitmap$2");
    }

    public FitBitmapRunnable(SceneryCropPictureAssem sceneryCropPictureAssem) {
        this.assem = sceneryCropPictureAssem;
    }
}
