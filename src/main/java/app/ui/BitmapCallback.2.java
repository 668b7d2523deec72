/*
 * A single-method callback that receives an image result wrapping a bitmap image.
 */
package app.ui;

public interface BitmapCallback {
    void onResult(ImageResult<BitmapImage> imageResult);
}
