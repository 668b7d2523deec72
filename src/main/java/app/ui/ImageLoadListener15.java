/*
 * Listens to image-request events and, once the final image is set, marks the quoted message shown
 * by the target as read. The int tag picks the target type: 0 for QuotedAreaReusedAssem, updated
 * through its ability, and 1 for QuotedAreaReusedAssem2, updated through its tracker. Submit,
 * intermediate-image, failure and view-reset events do nothing for either tag.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem2;

public class ImageLoadListener15 implements ImageRequestListener3 {
    public final int tag;
    /**
     * Must be a QuotedAreaReusedAssem when tag is 0 and a QuotedAreaReusedAssem2 when tag is 1,
     * since onFinalImageSet casts it to that type.
     */
    public Object target;

    public ImageLoadListener15(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Load failures are ignored, so a failed image never marks the message read.
     */
    public static final void onLoadFailed0(ImageLoadListener15 listener, Uri uri, Throwable obj) {
    }

    public static final void onLoadFailed1(ImageLoadListener15 listener, Uri uri, Throwable obj) {
    }

    public static final void onViewReset0(ImageLoadListener15 listener, Uri uri, View view) {
    }

    public static final void onViewReset1(ImageLoadListener15 listener, Uri uri, View view) {
    }

    public static final void onViewLoadFailed0(ImageLoadListener15 listener, Uri uri, View view, Throwable obj) {
    }

    public static final void onViewLoadFailed1(ImageLoadListener15 listener, Uri uri, View view, Throwable obj) {
    }

    /**
     * Gets the item params from the target, extracts the message, and passes its uuid with
     * ReadStatus.INSTANCE to the ability's update; uri, view, size and animatable are unused.
     */
    public static final void onFinalImageSet0(ImageLoadListener15 listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((QuotedAreaReusedAssem) listener.target).getAbility().update(MessageExtractor.extract((MessageLeftIconHost) ItemParamsProvider.from((QuotedAreaReusedAssem) listener.target)).getUuid(), ReadStatus.INSTANCE);
    }

    /**
     * Same path as the tag 0 handler, but reads from QuotedAreaReusedAssem2 and updates through
     * getTracker instead of getAbility.
     */
    public static final void onFinalImageSet1(ImageLoadListener15 listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ((QuotedAreaReusedAssem2) listener.target).getTracker().update(MessageExtractor.extract((MessageLeftIconHost) ItemParamsProvider.from((QuotedAreaReusedAssem2) listener.target)).getUuid(), ReadStatus.INSTANCE);
    }

    public static final void onSubmit0(ImageLoadListener15 listener, Uri uri) {
    }

    public static final void onSubmit1(ImageLoadListener15 listener, Uri uri) {
    }

    public static final void onIntermediateImageSet0(ImageLoadListener15 listener, Uri uri, ImageSize imageSize) {
    }

    public static final void onIntermediateImageSet1(ImageLoadListener15 listener, Uri uri, ImageSize imageSize) {
    }

    // The tag selects which handler runs for this instance.
    @Override
    public final void onLoadFailed(Uri uri, Throwable obj) {
        // Neither this switch nor the others has a default, so any tag other than 0 or 1 makes
        // every callback a no-op.
        switch (tag) {
            case 0: onLoadFailed0(this, uri, obj); break;
            case 1: onLoadFailed1(this, uri, obj); break;
        }
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
        switch (tag) {
            case 0: onViewReset0(this, uri, view); break;
            case 1: onViewReset1(this, uri, view); break;
        }
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable obj) {
        switch (tag) {
            case 0: onViewLoadFailed0(this, uri, view, obj); break;
            case 1: onViewLoadFailed1(this, uri, view, obj); break;
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        switch (tag) {
            case 0: onFinalImageSet0(this, uri, view, imageSize, animatable); break;
            case 1: onFinalImageSet1(this, uri, view, imageSize, animatable); break;
        }
    }

    @Override
    public final void onSubmit(Uri uri) {
        switch (tag) {
            case 0: onSubmit0(this, uri); break;
            case 1: onSubmit1(this, uri); break;
        }
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize info) {
        switch (tag) {
            case 0: onIntermediateImageSet0(this, uri, info); break;
            case 1: onIntermediateImageSet1(this, uri, info); break;
        }
    }
}
