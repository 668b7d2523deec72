/*
 * Reports the result of an image load to a four-argument callback, along with a fixed name, width
 * and height, and then closes the data source. On success, the callback gets a bitmap only if the
 * source has finished and the loaded bitmap is non-null; in every other case it gets null. Both
 * entry points catch any Throwable and wrap it in a failure result, so no exception escapes to the
 * image pipeline.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;

public final class BitmapLoadCallback3 extends AbstractImageTask {
    public final DataSource16<ImageResult2<DecodedImage>> result;
    public final FourArgCallback<Bitmap, String, Integer, Integer, Unit> callback;
    public final String name;
    public final int width;
    public final int height;

    public BitmapLoadCallback3(DataSource16 dataSource, PhotoBitmapSaveCallback photoBitmapSaveCallback, String name, int width, int height) {
        super();
        this.result = dataSource;
        this.callback = photoBitmapSaveCallback;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void completeWith(DataSource16<ImageResult2<DecodedImage>> dataSource) {
        FourArgCallback<Bitmap, String, Integer, Integer, Unit> photoBitmapSaveCallback = this.callback;
        String name = this.name;
        int width = this.width;
        int height = this.height;
        // Stays null when no data source is passed in, so the result then wraps null instead of
        // the close() outcome.
        Boolean valueOf = null;
        try {
            if (photoBitmapSaveCallback != null) {
                // On the failure path the callback always receives a null bitmap, with the stored
                // name and size.
                photoBitmapSaveCallback.invoke(null, name, width, height);
            }
            if (dataSource != null) {
                valueOf = dataSource.close();
            }
            Result2.constructor_impl(valueOf);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        DataSource16<ImageResult2<DecodedImage>> dataSource = this.result;
        FourArgCallback<Bitmap, String, Integer, Integer, Unit> photoBitmapSaveCallback = this.callback;
        String name = this.name;
        int width = this.width;
        int height = this.height;
        try {
            // Needs both conditions. For example, a finished source with a null bitmap, or a
            // non-null bitmap from an unfinished source, both take the null-bitmap branch.
            if (!(dataSource.isFinished() && bitmap != null)) {
                if (photoBitmapSaveCallback != null) {
                    photoBitmapSaveCallback.invoke(null, name, width, height);
                }
            } else if (photoBitmapSaveCallback != null) {
                // Passes an immutable bitmap made from the loaded one, not the loaded bitmap
                // itself.
                photoBitmapSaveCallback.invoke(Bitmap.createBitmap(bitmap), name, width, height);
            }
            // Closes the stored source, not a parameter, and only after the callback has run on
            // either branch.
            Result2.constructor_impl(dataSource.close());
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}
