/*
 * Turns an image result into a circle-masked copy and hands it to the view for asset id "0". For a
 * non-null bitmap it draws an opaque circle, paints the source over it with SRC_IN so only pixels
 * inside the circle remain, then posts an ImageAssetUpdateTask with the view. The data source is
 * closed on failure, on a null result, and after posting.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class CircleBitmapSubscriber extends AbstractImageTask {
    public final DataSource16<CloseableReference<CloseableImage>> dataSource;
    public final LottieAnimationView lottieView;
    public final String assetId;

    public CircleBitmapSubscriber(DataSource16<CloseableReference<CloseableImage>> ds, LottieAnimationView lottieView) {
        this.dataSource = ds;
        this.lottieView = lottieView;
        this.assetId = "0";
    }

    @Override
    public final void onFailureImpl(DataSource16<CloseableReference<CloseableImage>> ds) {
        ds.close();
    }

    @Override
    public final void onNewResultImpl(Bitmap source) {
        if (source == null) {
            dataSource.close();
            return;
        }

        int width = source.getWidth();
        int height = source.getHeight();
        // Half the shorter side: a 200x100 source gets radius 50 centred at (100, 50), so the
        // output stays 200x100 and everything outside that circle is transparent.
        float radius = Math.min(width, height) / 2.0F;

        Bitmap circularBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circularBitmap);
        Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        paint.setColor(0xFF000000);
        canvas.drawCircle(width / 2.0F, height / 2.0F, radius, paint);
        
        // SRC_IN keeps source pixels only where the circle was already drawn, so the circle must
        // be drawn before the source.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);

        HandlerHook.viewPost(lottieView, new ImageAssetUpdateTask(lottieView, assetId, circularBitmap));
        dataSource.close();
    }
}
