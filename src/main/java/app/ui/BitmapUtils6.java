/*
 * Provides two static bitmap helpers. The first crops a centered region from a bitmap and writes
 * it to a file as a JPEG. The second fetches and decodes an image from a URI through the image
 * pipeline, blocking until it is ready. The crop helper reports success as a boolean. The loader
 * returns null for a null URI, for a missing result, or for an interrupted or runtime failure.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.IOException;

public final class BitmapUtils6 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Only the size of rectF is used as input; its position is recomputed and rectF is overwritten
     * with the final crop. Returns false for a null bitmap, for a crop under one pixel, or for a
     * write failure.
     */
    public static final boolean saveCroppedBitmap(Bitmap bitmap, RectF rectF, String str) {
        try {
            if (bitmap == null) {
                return false;
            }
            // Clamps the requested size to the bitmap; e.g. a 120x50 rect on a 100x80 bitmap
            // becomes 100x50, with left 0 and top 40-25=15, giving (0, 15, 100, 65).
            float min = Math.min(rectF.width(), (float) bitmap.getWidth());
            float min2 = Math.min(rectF.height(), (float) bitmap.getHeight());
            // Center the crop on the bitmap, then keep it inside the bitmap bounds
            float a = (((float) bitmap.getWidth()) / 2.0f) - (min / 2.0f);
            float a2 = (((float) bitmap.getHeight()) / 2.0f) - (min2 / 2.0f);
            if (a < 0.0f) {
                a = 0.0f;
            }
            float maxLeft = ((float) bitmap.getWidth()) - min;
            if (a > maxLeft) {
                a = maxLeft;
            }
            if (a2 < 0.0f) {
                a2 = 0.0f;
            }
            float maxTop = ((float) bitmap.getHeight()) - min2;
            if (a2 > maxTop) {
                a2 = maxTop;
            }
            rectF.set(a, a2, min + a, min2 + a2);
            // Keeps the right and bottom edges inside the bitmap after the float arithmetic,
            // because Bitmap.createBitmap rejects a region that extends past the source.
            float width = rectF.left + rectF.width();
            float height = rectF.top + rectF.height();
            if (width > ((float) bitmap.getWidth())) {
                rectF.right = (float) bitmap.getWidth();
            }
            if (height > ((float) bitmap.getHeight())) {
                rectF.bottom = (float) bitmap.getHeight();
            }
            // The width and height are truncated to int below, and createBitmap needs both to be
            // at least one.
            if (rectF.width() < 1.0f) {
                return false;
            }
            if (rectF.height() < 1.0f) {
                return false;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(1.0f, 1.0f);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height(), matrix, false);
            if (createBitmap != null) {
                try {
                    // Each stream is closed through CloseableUtils with the pending throwable, if
                    // any, before that throwable is rethrown. The buffered stream is closed first
                    // so its data reaches the file stream.
                    FileOutput fileOutputStream = new FileOutput(str);
                    try {
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        try {
                            createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                        } catch (Throwable th2) {
                            CloseableUtils.close(bufferedOutputStream, th2);
                            throw th2;
                        }
                        CloseableUtils.close(bufferedOutputStream, null);
                    } catch (Throwable th3) {
                        CloseableUtils.close(fileOutputStream, th3);
                        throw th3;
                    }
                    CloseableUtils.close(fileOutputStream, null);
                    return true;
                } catch (IOException | IllegalStateException unused) {
                }
            }
            return false;
        } catch (Throwable th4) {
            throw th4;
        }
    }

    public static final Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }

        // The data source is declared outside the try so the finally block can close it.
        DataSource16<ImageResult2<CloseableImage>> dataSource = null;
        Bitmap bitmap = null;

        try {
            ImageRequest imageRequest = ImageRequestBuilder5.fromUri(uri).build();
            dataSource = DraweeControllerFactory.getInstance().fetchDecodedImage(imageRequest, null);
            // Blocks the calling thread until the data source finishes; a result that is not an
            // ImageResult2 is treated as no image.
            Object result = DataSourceAwaiter.awaitResult(dataSource);
            ImageResult2<CloseableImage> imageResult;
            if (result instanceof ImageResult2) {
                imageResult = (ImageResult2<CloseableImage>) result;
            } else {
                imageResult = null;
            }
            if (imageResult != null) {
                // The decoded image is cast to CloseableBitmap; any other kind raises
                // ClassCastException, which the RuntimeException catch turns into a null return.
                CloseableBitmap image = (CloseableBitmap) imageResult.get();
                if (image != null) {
                    bitmap = image.getUnderlyingBitmap();
                }
            }
        } catch (InterruptedException | RuntimeException e) {
            return null;
        } catch (Throwable e) {
            // Any other throwable, including a checked exception, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(e);
        } finally {
            // Runs on every exit path, including the early return from the catch above.
            if (dataSource != null) {
                dataSource.close();
            }
        }
        return bitmap;
    }

    /**
     * Type erasure makes the cast to T unchecked, so the original throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
