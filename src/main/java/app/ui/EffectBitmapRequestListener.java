/*
 * Reports the outcome of one image request to the presenter's frescoResultListener channel, tagged
 * with the request URL. A failure always posts an ImageFailure; a new bitmap posts an ImageSuccess
 * unless the presenter's tabLazy flag is true and the bitmap is null.
 */
package app.ui;

import android.graphics.Bitmap;

public final class EffectBitmapRequestListener extends AbstractImageTask {
    public final String imageUrl;

    public final EffectCarouselScene presenter;

    public EffectBitmapRequestListener(EffectCarouselScene presenter, String imageUrl) {
        super();
        this.presenter = presenter;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onFailure(DataSource16<ImageResult2<CloseableImage>> dataSource) {
        ((CameraEffectCarouselActions) this.presenter.getActions()).frescoResultListener.post(new ImageFailure(this.imageUrl));
    }

    @Override
    public final void onNewBitmap(Bitmap bitmap) {
        // When tabLazy is false, a null bitmap still goes out as an ImageSuccess carrying null.
        ImageOutcome imageOutcome = ((Boolean) this.presenter.tabLazy.getValue()).booleanValue() && bitmap == null ? new ImageFailure(this.imageUrl) : new ImageSuccess(bitmap, this.imageUrl);
        ((CameraEffectCarouselActions) this.presenter.getActions()).frescoResultListener.post(imageOutcome);
    }
}
