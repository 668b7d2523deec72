/*
 * Applies the EXIF orientation of the image at the uri. On API 24 and later it reads the
 * orientation tag from a stream opened for the uri, builds a matrix for values 2 to 8, and draws
 * the source through that matrix into a new bitmap sized to the transformed bounds. Value 1, other
 * values, older platforms and any failure while reading all return the source wrapped as is. The
 * factory must be a BitmapPoolResultFactory.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.InputStream;
import java.util.Map;

public final class ExifOrientationTransform implements Transformation2 {
    public final Context context;
    public final Uri uri;

    public ExifOrientationTransform(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final BitmapResult transformBitmap(Bitmap source, ResourceFactory factory) {
        Context context = this.context;
        Uri uri = this.uri;
        Matrix matrix = null;
        // The InputStream constructor of android.media.ExifInterface exists only from API 24, so
        // earlier releases skip orientation handling.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                int orientation;
                InputStream is = ContentStreamOpener.openStream(context.getContentResolver(), uri);
                if (is == null) {
                    // A null stream counts as orientation 1, which the switch maps to no matrix.
                    orientation = 1;
                } else {
                    try {
                        orientation = ExifUtils.getOrientation(new ExifInterface(is), 1, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzLziRcmM8XNhhCiPrO5CuKBz15cpNPNSecwwk2nGVAac0HZYxK", null));
                    } catch (Throwable t) {
                        // The stream is closed on both paths. A failure is rethrown and caught by
                        // the outer catch, which leaves the matrix null.
                        CloseableUtils.closeFinally(is, t);
                        throw t;
                    }
                    CloseableUtils.closeFinally(is, null);
                }

                matrix = new Matrix();
                // Values follow the EXIF orientation tag: 2 and 4 mirror; 3, 6 and 8 rotate; 5 and
                // 7 mirror and then rotate.
                switch (orientation) {
                    case 2:
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    case 3:
                        matrix.postRotate(180f);
                        break;
                    case 4:
                        matrix.postScale(1.0f, -1.0f);
                        break;
                    case 5:
                        matrix.postScale(-1.0f, 1.0f);
                        matrix.postRotate(90f);
                        break;
                    case 6:
                        matrix.postRotate(90f);
                        break;
                    case 7:
                        matrix.postScale(-1.0f, 1.0f);
                        matrix.postRotate(270f);
                        break;
                    case 8:
                        matrix.postRotate(270f);
                        break;
                    default:
                        // Normal or unknown orientation: the source is passed through unchanged
                        matrix = null;
                        break;
                }
            } catch (Exception ignore) {
                matrix = null;
            }
        }

        if (matrix != null) {
            int width = source.getWidth();
            int height = source.getHeight();

            RectF rectF = new RectF(0, 0, width, height);
            // mapRect yields the transformed bounds. Rotating a 400x300 source by 90 degrees gives
            // left -300, top 0, right 0, bottom 400, so the output is 300x400.
            matrix.mapRect(rectF);

            // rint rounds each side to the nearest pixel, and max keeps each side at least 1.
            int newWidth = Math.max(1, (int) (float) Math.rint(rectF.width()));
            int newHeight = Math.max(1, (int) (float) Math.rint(rectF.height()));

            Bitmap.Config config = source.getConfig();
            // getConfig can return null for formats without a public config, so ARGB_8888 is used
            // in that case.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }

            CloseableBitmapResult bitmapResult = ((BitmapPoolResultFactory) factory).createBitmapResult(newWidth, newHeight, config);

            Bitmap resultBitmap = bitmapResult.getBitmap();
            Matrix matrix1 = new Matrix(matrix);
            // Translating by the negated bounds origin moves the drawn image into the bitmap; in
            // the 400x300 example it shifts right by 300.
            matrix1.postTranslate(-rectF.left, -rectF.top);

            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(source, matrix1, null);

            return bitmapResult;
        }
        return ((BitmapPoolResultFactory) factory).wrapBitmap(source);
    }

    @Override
    public final BitmapResult transform(Bitmap source, ResourceFactory factory, Map<String, String> headers) {
        return transformBitmap(source, factory);
    }

    @Override
    public final String getKey() {
        return "ExifOrientationTransform";
    }
}
