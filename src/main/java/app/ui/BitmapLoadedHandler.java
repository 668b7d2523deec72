/*
 * Handles a loaded bitmap for SceneryCropPictureAssem. It stores the bitmap, shows it in the zoom
 * view and positions it according to the configured imageCropType. Depending on the type, it zooms
 * at once or posts FitBitmapRunnable or CenterOffsetRunnable to the zoom view. In every case it
 * then posts UpdateBitmapRunnable 100 ms later. The horizontal shift used for centering is
 * computed here and shared with CenterOffsetRunnable through a FloatHolder.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapLoadedHandler extends ArityFunction implements Function2 {
    public final SceneryCropPictureAssem assem;

    public BitmapLoadedHandler(SceneryCropPictureAssem sceneryCropPictureAssem) {
        super(2);
        this.assem = sceneryCropPictureAssem;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the second argument is used; its value field carries the bitmap, which may be null.
        OneShot oneShot = (OneShot) o1;
        Bitmap bitmap = (Bitmap) oneShot.value;
        this.assem.placeholderBitmap = bitmap;
        // Both fields start as the raw bitmap; ContainerInitRunnable later assigns fallbackBitmap
        // from the cropped result.
        this.assem.fallbackBitmap = bitmap;
        // Used as the y of the zoom point in the plain centering zoom. Example: a screen width of
        // 1080 and a max crop width of 800 give 540 − 400 = 140.
        float offsetY = ((Number) this.assem.screenWidthLazy.getValue()).intValue() / 2.0f - this.assem.getMaxCropWidth() / 2;
        FloatHolder offset = new FloatHolder();
        offset.element = 0.0f;
        if (!(bitmap == null || this.assem.getMaxCropWidth() <= 0)) {
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (min > 0) {
                // Half of the overflow when the shorter side is scaled to the max crop width.
                // Example: a 2000x1000 bitmap, a max crop width of 1080 and a screen width of 1080
                // give (2000·1080/1000 − 1080)/2 = 540. The offset stays 0 for a null bitmap, a
                // non-positive crop width or a zero side.
                offset.element = (float) ((max * this.assem.getMaxCropWidth() / min) - this.assem.getScreenWidth()) / 2.0f;
            }
        }
        Context context = this.assem.getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                AppCompatImageView zoomView = this.assem.getZoomView();
                Bitmap bitmap2 = this.assem.placeholderBitmap;
                // The drawable is replaced only when a context with resources exists; a null
                // placeholder clears the image.
                zoomView.setImageDrawable(bitmap2 != null ? new BitmapDrawable(resources, bitmap2) : null);
            }
        }
        switch (((SceneryImageParams) this.assem.cropConfig.getValue()).imageCropType) {
            case XY_SCALE_TO_CENTER:
                this.assem.getZoomView().zoomTo(new PointF(500.0f, 1000.0f), 0.0001f, 600.0f, new PointF(200.0f, 500.0f));
                this.assem.getZoomView().setAnimateDuration(1L);
                break;
            case XY_SCALE_TO_TOP:
                // Posted to run later on the view's queue. fitBitmap skips its work while the
                // drawable or the view still has a zero size.
                HandlerHook.viewPost(this.assem.getZoomView(), new FitBitmapRunnable(this.assem));
                break;
            case XY_MOVE_TO_CENTER:
                // Landscape bitmaps with a positive crop width get the same zoom as
                // XY_SCALE_TO_CENTER, followed 50 ms later by a horizontal shift of the computed
                // offset. All other bitmaps get a plain zoom placed at offsetY.
                if (bitmap != null && bitmap.getHeight() < bitmap.getWidth() && this.assem.getMaxCropWidth() > 0) {
                    this.assem.getZoomView().zoomTo(new PointF(500.0f, 1000.0f), 0.0001f, 600.0f, new PointF(200.0f, 500.0f));
                    this.assem.getZoomView().setAnimateDuration(1L);
                    HandlerHook.viewPostDelay(this.assem.getZoomView(), new CenterOffsetRunnable(this.assem, offset), 50L);
                    break;
                }
                this.assem.getZoomView().zoomTo(new PointF(0.0f, offsetY), 1.0f, 1.0f, new PointF(0.0f, 0.0f));
                this.assem.getZoomView().setAnimateDuration(null);
                break;
            default:
                break;
        }
        // Reached for every crop type, including types with no branch of their own.
        HandlerHook.viewPostDelay(this.assem.getZoomView(), new UpdateBitmapRunnable(this.assem), 100L);
        return Unit.INSTANCE;
    }
}
