/*
 * Wraps image-load callbacks and reacts according to kind. Kind 0 forwards success and failure to
 * an ImageRequestListener when one is set. Kinds 1 and 3 build a failure message from the URI, a
 * minis icon URL read from their listener, the view and the throwable. Kind 2, and the success
 * paths of kinds 1 and 3, do nothing beyond reading a setting or the listener's class. Kinds
 * outside 0 to 3 fall back to BaseImageListener3.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MoveReminderViewHolder;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.page.MinisAboutActivity;

public class ImageLoadListener20 extends BaseImageListener3 {
    public final int kind;

    /**
     * A null listener makes both kind 0 callbacks no-ops.
     */
    public static final void onViewLoadFailedCase0(ImageLoadListener20 imageListener, Uri uri, View view, Throwable throwable) {
        ImageRequestListener imageRequestListener = (ImageRequestListener) imageListener.listener;
        if(imageRequestListener != null) {
            imageRequestListener.onViewLoadFailed(uri, view, throwable);
        }
    }

    public static final void onViewLoadFailedCase1(ImageLoadListener20 imageListener, Uri uri, View view, Throwable throwable) {
        // The text lists url, minisIconUrl, view and throwable in that order. Null values are
        // appended as the word null.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("onFailed\uff0curl:");
        stringBuilder.append(uri);
        stringBuilder.append(", minisIconUrl:");
        // The listener must be a MinisAboutActivity here. If its meta is null, the icon URL
        // segment shows null.
        MinisMetaResp minisMetaResp = ((MinisAboutActivity) imageListener.listener).meta;
        stringBuilder.append((minisMetaResp == null ? null : minisMetaResp.iconUrl));
        stringBuilder.append(", view:");
        stringBuilder.append(view);
        stringBuilder.append(", throwable:");
        stringBuilder.append(throwable);
        StringBuilderUtils.release(stringBuilder);
    }

    /**
     * Kind 2 ignores load failures.
     */
    public static final void onViewLoadFailedCase2(ImageLoadListener20 imageListener, Uri uri, View view, Throwable throwable) {
    }

    public static final void onViewLoadFailedCase3(ImageLoadListener20 imageListener, Uri uri, View view, Throwable throwable) {
        int regionValue = OptimizerHelper.blackDenseRegionValue;
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("onFailed\uff0curl:");
        stringBuilder.append(uri);
        stringBuilder.append(", minisIconUrl:");
        // The listener must be a MinisStatusController here, and its minisIconUrl field is
        // appended directly.
        stringBuilder.append(((MinisStatusController) imageListener.listener).minisIconUrl);
        stringBuilder.append(", view:");
        stringBuilder.append(view);
        stringBuilder.append(", throwable:");
        stringBuilder.append(throwable);
        StringBuilderUtils.release(stringBuilder);
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        switch (kind) {
            case 0:
                onFinalImageSetCase0(this, uri, view, imageSize, animatable);
                return;
            case 1:
                onFinalImageSetCase1(this, uri, view, imageSize, animatable);
                return;
            case 2:
                onFinalImageSetCase2(this, uri, view, imageSize, animatable);
                return;
            case 3:
                onFinalImageSetCase3(this, uri, view, imageSize, animatable);
                return;
            // Only unknown kinds reach the base class. Kinds 0 to 3 never call super for either
            // callback.
            default: {
                super.onFinalImageSet(uri, view, imageSize, animatable);
            }
        }
    }

    public static final void onFinalImageSetCase0(ImageLoadListener20 imageListener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ImageRequestListener imageRequestListener = (ImageRequestListener) imageListener.listener;
        if(imageRequestListener != null) {
            imageRequestListener.onFinalImageSet(uri, view, imageSize, animatable);
        }
    }

    public static final void onFinalImageSetCase1(ImageLoadListener20 imageListener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        int regionValue = OptimizerHelper.blackDenseRegionValue;
    }

    /**
     * getClass on the cast listener throws a NullPointerException when the listener is null. Kind
     * 2 therefore needs a non-null MoveReminderViewHolder, even though nothing else happens.
     */
    public static final void onFinalImageSetCase2(ImageLoadListener20 imageListener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((MoveReminderViewHolder) imageListener.listener).getClass();
    }

    public static final void onFinalImageSetCase3(ImageLoadListener20 imageListener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        int regionValue = OptimizerHelper.blackDenseRegionValue;
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
        switch (kind) {
            case 0:
                onViewLoadFailedCase0(this, uri, view, throwable);
                return;
            case 1:
                onViewLoadFailedCase1(this, uri, view, throwable);
                return;
            case 2:
                onViewLoadFailedCase2(this, uri, view, throwable);
                return;
            case 3:
                onViewLoadFailedCase3(this, uri, view, throwable);
                return;
            default: {
                super.onViewLoadFailed(uri, view, throwable);
            }
        }
    }

    /**
     * Stored untyped, so its required type depends on kind: an ImageRequestListener or null for 0,
     * MinisAboutActivity for 1, MoveReminderViewHolder for 2, and MinisStatusController for 3.
     */
    public Object listener;

    public ImageLoadListener20(Object listener, int kind) {
        super();
        this.kind = kind;
        this.listener = listener;
    }
}
