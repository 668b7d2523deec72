/*
 * For a result with code 0, a non-null bitmap and a non-null view, posts a runnable built from the
 * bitmap to the image view. Every other result is dropped.
 */
package app.ui;

import app.lambda.BitmapRunnableLambda;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ImageViewBitmapCallback implements BitmapResultCallback {
    public final ImageView imageView;

    public ImageViewBitmapCallback(ImageView imageView2) {
        this.imageView = imageView2;
    }

    @Override
    public final void onBitmapResult(int i, Bitmap bitmap) {
        if (i == 0 && bitmap != null && this.imageView != null) {
            HandlerHook.viewPost(this.imageView, new BitmapRunnableLambda(bitmap, 101));
        }
    }
}
