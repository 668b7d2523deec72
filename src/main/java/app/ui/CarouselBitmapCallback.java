/*
 * Receives a bitmap load result and, when it is a success carrying a non-null bitmap, hands that
 * bitmap with its id to the carousel presenter's lifecycle helper; any other result is dropped.
 */
package app.ui;

import android.graphics.Bitmap;

public final class CarouselBitmapCallback implements Callback18 {

    public final CameraEffectCarouselPresenter carousel;

    public CarouselBitmapCallback(CameraEffectCarouselPresenter carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void accept(BitmapResult value) {
        if (!(value instanceof BitmapSuccess)) return;
        BitmapSuccess success = (BitmapSuccess) value;
        if (success == null) return;
        Bitmap bitmap = success.bitmap;
        if (bitmap == null) return;

        LifecycleHelper helper = this.carousel.lifecycleHelper;
        if (helper != null) {
            helper.setBitmap(((BitmapSuccess) value).id, bitmap);
        }
    }
}
