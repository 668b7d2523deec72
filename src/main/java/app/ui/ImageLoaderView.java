/*
 * Lets a SmartImageView serve as a PreviewAnimator. loadImage is the only method here that acts:
 * it builds a Lighten request for a path or URI, aims it at the wrapped view, sizes it to the
 * screen and picks a bitmap format from the file suffix. The load runs asynchronously, and its
 * outcome reaches the caller through a listener that wraps onReady and callback.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.u;

public final class ImageLoaderView implements PreviewAnimator {
    public final SmartImageView view;

    public ImageLoaderView(SmartImageView smartImageView) {
        this.view = smartImageView;
    }

    @Override
    public void loadImage(String path, long delay, long animDuration,
            FourArgCallback<? super Boolean, ? super Integer, ? super Integer, ? super Long, Unit> callback, Function0<Unit> onReady) {
        LightenImageRequestBuilder builder;
        if (u.LJJIII(path, "content://", false) || u.LJJIII(path, "file://", false)) {
            builder = ImageRequestFactory4.fromUri(UriProtector.parse(path));
        } else {
            builder = ImageRequestFactory4.fromUri(Uri.fromFile(new LocalFile(path)));
        }
        builder.target = this.view;
        builder.enableResize = true;
        // A width that is not positive falls back to 1080. For example, a reported width of 0
        // requests a 1080-pixel-wide decode.
        Integer screenWidth = ScreenUtils3.getScreenWidth(this.view.getContext());
        if (!(screenWidth.intValue() > 0)) {
            screenWidth = null;
        }
        int width = screenWidth != null ? screenWidth.intValue() : 1080;
        Integer screenHeight = ScreenUtils3.getScreenHeight(this.view.getContext());
        int height = screenHeight.intValue() > 0 ? screenHeight.intValue() : 1080;
        builder.overrideWidth = width;
        builder.overrideHeight = height;
        // The suffix check ignores case, so ".JPG" also counts. JPEGs carry no alpha, so they
        // decode as RGB_565 at 2 bytes per pixel; every other format keeps ARGB_8888 at 4 bytes.
        boolean isJpeg = u.LJIILLIIL(path, ".jpg", true) || u.LJIILLIIL(path, ".jpeg", true);
        Bitmap.Config config = isJpeg ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        builder.bitmapConfig = config;
        builder.loadAsyncSafelyWithCallback(new ImageLoadListener22(onReady, callback));
    }

    @Override
    public void stop() {
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public void setDelay(long delayMs, boolean fromImage) {
    }

    @Override
    public void setScale(float scale) {
    }

    @Override
    public void setRotation(float rotation) {
    }

    @Override
    public void setBounds(float left, float top, float right, float bottom) {
    }

    @Override
    public void setPivot(float x, float y) {
    }
}
