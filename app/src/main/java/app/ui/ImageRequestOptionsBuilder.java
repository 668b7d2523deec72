package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片请求选项构建器。设置资源 id、Bitmap 配置（默认 ARGB_8888）、缩放类型等，再交给 ImageRequestOptions2。
 * Image request options builder. Holds resource ids, bitmap config (ARGB_8888 by default),
 * scale type and related values for ImageRequestOptions2.
 */
public final class ImageRequestOptionsBuilder {

    public Integer placeholderRes;
    public Integer errorRes;
    public Bitmap.Config bitmapConfig;
    public Integer failureRes;
    public ImageView.ScaleType scaleType;
    public boolean fadeEnabled;
    public int fadeDuration;
    public boolean retryEnabled;
    public Drawable placeholderDrawable;

    /**
     * Defaults are ARGB_8888 and fadeDuration -1. Resource ids stay null until a setter runs, and
     * fadeEnabled and retryEnabled start false.
     */
    public ImageRequestOptionsBuilder() {
        this.bitmapConfig = Bitmap.Config.ARGB_8888;
        this.fadeDuration = -1;
    }

    public void setFailureRes(int resId) {
        this.errorRes = resId;
    }

    public void setPlaceholderResId(int resId) {
        this.placeholderRes = resId;
    }

    public void setPlaceholderRes(int resId) {
        // The int is autoboxed, so after this call placeholderRes is never null.
        this.placeholderRes = resId;
    }
}
