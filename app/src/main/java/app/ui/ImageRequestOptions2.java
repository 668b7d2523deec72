/*
 * Immutable snapshot of image display options taken from an ImageRequestOptionsBuilder: callers
 * fill the builder, pass it here, and the image loader then reads the final fields.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片请求选项。包含资源 id、缩放类型、Bitmap 配置等显示参数。由 ImageRequestOptionsBuilder 构建。
 * Image request display options: resource ids, scale type, bitmap config and related values.
 * Built from an ImageRequestOptionsBuilder.
 */
public final class ImageRequestOptions2 {

    public final Integer placeholderRes;
    public final Integer errorRes;
    public final Bitmap.Config bitmapConfig;
    public final Integer failureRes;
    public final ImageView.ScaleType scaleType;
    public final boolean fadeEnabled;
    public final int fadeDuration;
    public final boolean retryEnabled;
    public final Drawable placeholderDrawable;

    /**
     * Copies every builder field once, so reassigning builder fields afterwards does not alter
     * these options; values the caller never set carry over as they are, such as the ARGB_8888
     * config and a fadeDuration of -1.
     */
    public ImageRequestOptions2(ImageRequestOptionsBuilder builder) {
        this.placeholderRes = builder.placeholderRes;
        this.errorRes = builder.errorRes;
        this.bitmapConfig = builder.bitmapConfig;
        this.failureRes = builder.failureRes;
        this.scaleType = builder.scaleType;
        this.fadeEnabled = builder.fadeEnabled;
        this.fadeDuration = builder.fadeDuration;
        this.retryEnabled = builder.retryEnabled;
        this.placeholderDrawable = builder.placeholderDrawable;
    }
}
