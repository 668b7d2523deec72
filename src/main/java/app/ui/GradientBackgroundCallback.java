/*
 * Finishes a cover image load for a card. On success it places a 156x178 dp, corner-rounded
 * thumbnail in the image view. It then paints the layout with a top-to-bottom gradient whose
 * colours the external process service derives from the bitmap. Finally it resumes the waiting
 * coroutine with the image view; failure resumes it with null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.Pair;

public final class GradientBackgroundCallback extends BitmapLoadCallback {
    /**
     * Resumed exactly once per callback, with the image view after a load or null after a failure.
     */
    public final CoroutineContinuation<ImageView> continuation;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final float radius;

    public GradientBackgroundCallback(ImageView imageView, float radius, LinearLayout layout, CancellableContinuationBox continuation) {
        this.imageView = imageView;
        this.radius = radius;
        this.layout = layout;
        this.continuation = continuation;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap skips the thumbnail but still goes to the gradient service and still
        // resumes with the image view.
        if (bitmap != null) {
            int widthPx = DimensionUtils2.toPixels(DpConverter2.dpToPx(Integer.valueOf(156)));
            int heightPx = DimensionUtils2.toPixels(DpConverter2.dpToPx(Integer.valueOf(178)));
            // extractThumbnail scales and centre-crops to exactly the target pixel size, so any
            // source aspect ends up 156x178 dp.
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, widthPx, heightPx);
            this.imageView.setImageBitmap(
                RoundedBitmapUtil.roundCorners(thumbnail, this.radius, this.radius, 0.0F, 0.0F)
            );
        }
        
        // Returns the start and end colours as boxed numbers, first for the top of the gradient
        // and second for the bottom.
        Pair<Integer, Integer> gradientColors = 
            ServiceManager.get()
                .getService(IExternalService.class)
                .abilityService()
                .processService()
                .calculateGradientBackground(bitmap);
        
        int startColor = ((Number) gradientColors.getFirst()).intValue();
        int endColor = ((Number) gradientColors.getSecond()).intValue();
        
        GradientDrawable drawable = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{startColor, endColor}
        );
        
        // Only the top corners are rounded
        drawable.setCornerRadii(new float[]{
            DpConverter2.dpToPx(4), DpConverter2.dpToPx(4),
            DpConverter2.dpToPx(4), DpConverter2.dpToPx(4),
            0.0f, 0.0f, 0.0f, 0.0f
        });
        
        this.layout.setBackground(drawable);
        // Resuming after the background is set means the awaiting code sees a fully styled layout.
        ContinuationResumer.resumeSafely(this.imageView, this.continuation);
    }

    /**
     * The error is dropped; callers only learn of failure through the null result.
     */
    @Override
    public final void onFailed(Throwable error) {
        ContinuationResumer.resumeSafely(null, this.continuation);
    }
}
