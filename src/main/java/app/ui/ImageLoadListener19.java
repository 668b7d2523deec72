/*
 * Receives one image-load result and routes it by kind, with target and callback holding different
 * types per kind. Kind 0 shows the bitmap in an ImageView and reports to an ImageLoadCallback18,
 * kind 1 tells an IAdPlayFunAsseUtils to update an Aweme's ad image, kind 2 forwards to an
 * ImageLoadCallback17 and records failure reasons on a NativeCardImageComponent, and kind 3 caches
 * the bitmap on an AnoleMultiContentHost. Success and failure use the same kind switch, and other
 * kinds defer to BitmapLoadCallback.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.commercialize.playfun.IAdPlayFunAsseUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.AnoleMultiContentItemModel;

import kotlin.text.a0;

/**
 * Bitmap load callback shared by four callers; {@code kind} selects the behaviour.
 */
public class ImageLoadListener19 extends BitmapLoadCallback {

    /**
     * Must match the types stored in target and callback, since each static handler casts them
     * without checking.
     */
    public final int kind;
    /**
     * For kind 2 this holds the ImageLoadCallback17 while callback holds the
     * NativeCardImageComponent; for kind 3 it holds only the AnoleMultiContentItemModel used in
     * the log line.
     */
    public Object target;
    public Object callback;

    public ImageLoadListener19(Object target, Object callback, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (kind) {
            case 0:
                applyBitmapToImage(this, bitmap);
                return;
            case 1:
                notifyAdPlayFunLoaded(this, bitmap);
                return;
            case 2:
                deliverBitmap(this, bitmap);
                return;
            case 3:
                setMultiContentIcon(this, bitmap);
                return;
            default:
                super.onBitmapLoaded(bitmap);
                return;
        }
    }

    @Override
    public final void onFailed(Throwable cause) {
        switch (kind) {
            case 0:
                reportFailure(this, cause);
                return;
            case 1:
                notifyAdPlayFunFailed(this, cause);
                return;
            case 2:
                handleFailureWithReason(this, cause);
                return;
            case 3:
                logFailure(this, cause);
                return;
            default:
                super.onFailed(cause);
                return;
        }
    }

    /** Shows the bitmap in the image view and passes it on to the callback. */
    public static final void applyBitmapToImage(ImageLoadListener19 thisRef, Bitmap bitmap) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("UgenImageProvider loadImageWithUrl onCompleted bitmap = ").append(bitmap));
        // A null bitmap is logged but leaves both the view and the callback untouched, so a kind 0
        // caller hears nothing on a null success.
        if (bitmap == null) {
            return;
        }
        ImageView widget = (ImageView) thisRef.target;
        ImageLoadCallback18 callback = (ImageLoadCallback18) thisRef.callback;
        if (widget != null) {
            widget.setImageBitmap(bitmap);
        }
        if (callback == null) {
            return;
        }
        callback.onBitmapLoaded(bitmap);
    }

    /**
     * The bitmap itself is not passed on: success sends a null message and true, while the failure
     * path sends the error message and false.
     */
    public static final void notifyAdPlayFunLoaded(ImageLoadListener19 thisRef, Bitmap bitmap) {
        ((IAdPlayFunAsseUtils) thisRef.target).updateAdImage((Aweme) thisRef.callback, null, true);
    }

    public static final void deliverBitmap(ImageLoadListener19 thisRef, Bitmap bitmap) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("loadImageWithUrl onCompleted bitmap = ").append(bitmap));
        // Unlike kind 0, a null bitmap is forwarded as is, so ImageLoadCallback17 must accept
        // null.
        ImageLoadCallback17 callback = (ImageLoadCallback17) thisRef.target;
        if (callback == null) {
            return;
        }
        callback.onBitmapLoaded(bitmap);
    }

    public static final void setMultiContentIcon(ImageLoadListener19 thisRef, Bitmap bitmap) {
        // A null bitmap keeps whatever was cached before.
        if (bitmap != null) {
            ((AnoleMultiContentHost) thisRef.callback).cachedBitmap = bitmap;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append((AnoleMultiContentItemModel) thisRef.target).append(" onCompleted"));
    }

    /** Passes a null bitmap to the callback and logs the error. */
    public static final void reportFailure(ImageLoadListener19 thisRef, Throwable e) {
        // On failure the callback still gets onBitmapLoaded with null, whereas a null bitmap on
        // success never reaches it.
        ImageLoadCallback18 callback = (ImageLoadCallback18) thisRef.callback;
        if (callback != null) {
            callback.onBitmapLoaded(null);
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("UgenImageProvider loadImageWithUrl onFailed errorMessage = ").append(e == null ? null : e.getMessage()).append(",cause = ").append(e == null ? null : e.getCause()));
    }

    public static final void notifyAdPlayFunFailed(ImageLoadListener19 thisRef, Throwable e) {
        ((IAdPlayFunAsseUtils) thisRef.target).updateAdImage((Aweme) thisRef.callback, e == null ? null : e.getMessage(), false);
    }

    /** Stores the error message as the failure reason ("failed_reason_empty" when there is none) and notifies the callback. */
    public static final void handleFailureWithReason(ImageLoadListener19 thisRef, Throwable e) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("loadImageWithUrl onFailed errorMessage = ").append(e == null ? null : e.getMessage()));
        String message = e == null ? null : e.getMessage();
        // A null Throwable also lands here, since message is then null; an exception with message
        // "timeout" stores "timeout", one with no message stores "failed_reason_empty".
        if (message == null || a0.LJJJ(message)) {
            ((NativeCardImageComponent) thisRef.callback).failReason = "failed_reason_empty";
        } else {
            NativeCardImageComponent callback = (NativeCardImageComponent) thisRef.callback;
            callback.failReason = e == null ? null : e.getMessage();
        }
        // failReason is written before this check, so it is recorded even when no
        // ImageLoadCallback17 is attached.
        ImageLoadCallback17 callback = (ImageLoadCallback17) thisRef.target;
        if (callback == null) {
            return;
        }
        if (e != null) {
            e.getMessage();
        }
        // onFailed takes no argument, so the error itself is not passed to this callback.
        callback.onFailed();
    }

    public static final void logFailure(ImageLoadListener19 thisRef, Throwable e) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onFailed").append(e == null ? null : e.getMessage()));
    }
}
