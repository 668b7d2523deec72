/*
 * Turns an image data source's result for one URL into an ImageFailure or ImageSuccess and posts
 * it on the helper's resultChannel. In strict mode the decoded bitmap is copied to RGB_565, and
 * failure is reported if no copy was made. Outside strict mode it posts success with a null
 * bitmap. The result reference is closed after posting, so only the copy outlives the source
 * image.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper;

public final class FullWidthImageRequestListener extends BaseDataSubscriber<Object> {
    public final FullWidthHorizontalHelper fullWidthView;

    public final String imageUrl;

    public FullWidthImageRequestListener(FullWidthHorizontalHelper fullWidthView, String imageUrl) {
        super();
        this.fullWidthView = fullWidthView;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onFailure(DataSource16<Object> dataSource) {
        this.fullWidthView.resultChannel.post(new ImageFailure(this.imageUrl));
    }

    @Override
    public final void onNewResult(DataSource16<Object> dataSource) {
        Bitmap bitmap = null;
        // A null data source or a result that is not an ImageResult2 leaves imageResult null,
        // which means failure in strict mode.
        Object result = dataSource != null ? dataSource.getResult() : null;
        ImageResult2 imageResult;
        if (result instanceof ImageResult2) {
            imageResult = (ImageResult2) result;
        } else {
            imageResult = null;
        }
        if (this.fullWidthView.isStrictMode() && imageResult != null && imageResult.isValid()) {
            CloseableImage closeableImage = (CloseableImage) imageResult.get();
            if (closeableImage instanceof BitmapImage) {
                Bitmap underlyingBitmap = ((BitmapImage) closeableImage).getUnderlyingBitmap();
                if (underlyingBitmap != null) {
                    // The immutable RGB_565 copy owns its own pixels, so it stays usable after the
                    // closeable image is released below.
                    bitmap = underlyingBitmap.copy(Bitmap.Config.RGB_565, false);
                }
            }
        }
        try {
            FullWidthHorizontalHelper helper = this.fullWidthView;
            helper.resultChannel.post(helper.isStrictMode() && bitmap == null ? new ImageFailure(this.imageUrl) : new ImageSuccess(bitmap, this.imageUrl));
        } finally {
            // Closing in finally releases the result even if posting throws.
            if (imageResult != null) {
                imageResult.close();
            }
        }
    }
}
