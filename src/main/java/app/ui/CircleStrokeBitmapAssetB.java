/*
 * Emits to a subscriber a copy of a bitmap with a white circle outline drawn over it, then
 * recycles the source. All work runs inside subscribe, between trace begin and end. If an
 * Exception is thrown, the untouched source bitmap is emitted and completed instead, and it is
 * left unrecycled.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class CircleStrokeBitmapAssetB<T> implements SubscribeSource {
    public final Bitmap bitmap;
    public final float strokeWidth;

    public CircleStrokeBitmapAssetB(Bitmap bitmap, float f) {
        this.bitmap = bitmap;
        this.strokeWidth = f;
    }

    @Override
    public final void subscribe(ValueEmitter emitter) {
        TraceSection.begin("LocalLottieBitmapAsset@7489.stroke$1");
        try {
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            // The ARGB_8888 copy starts transparent, so areas the source leaves transparent remain
            // so.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            // The source is drawn before the paint becomes an anti-aliased white (-1) stroke, so
            // the outline is drawn over the image.
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, paint);
            paint.setAntiAlias(true);
            paint.setColor(-1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth);
            // The radius is half the width minus (strokeWidth - 1) / 2. For example, width 80 and
            // strokeWidth 3 give center x 40 and radius 39, so the stroke spans 37.5 to 40.5.
            canvas.drawCircle((width * 1.0f) / 2.0f, (height * 1.0f) / 2.0f, (((width * 1.0f) / 2.0f) - ((this.strokeWidth - 1.0f) / 2.0f)) - 0.0f, paint);
            emitter.onNext(createBitmap);
            emitter.onComplete();
            // Recycling happens last and only after success; the catch path hands out the source
            // bitmap intact.
            ViewUtils5.recycle(this.bitmap);
        } catch (Exception e) {
            emitter.onNext(this.bitmap);
            emitter.onComplete();
        }
        TraceSection.end("LocalLottieBitmapAsset@7489.stroke$1");
    }
}
