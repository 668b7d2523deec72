/*
 * Reacts to image-load failures in three ways chosen by caseIndex, and deliberately does nothing
 * on success for those same three cases. Cases 0 and 2 replace the view's background with a
 * gradient drawable built from a theme colour attribute. Case 1 only formats a failure message.
 * Indexes outside 0 to 2 defer to BaseImageListener3 in both callbacks.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public class ImageBackgroundListener extends BaseImageListener3 {
    /**
     * Shared by both overrides. Values 0 to 2 select the custom handlers, and anything else goes
     * to the base class.
     */
    public final int caseIndex;

    public ImageBackgroundListener(int caseIndex) {
        super();
        this.caseIndex = caseIndex;
    }

    public static final void resetBackgroundToPlaceholder(ImageBackgroundListener listener, Uri uri, View view, Throwable error) {
        // A null view is ignored entirely. A view without a context has its background cleared to
        // null instead of left alone.
        if (view != null) {
            Drawable drawable = null;
            Context context = view.getContext();
            if (context != null) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                // Differs from resetBackgroundToFallback only in the colour attribute handed to
                // the builder.
                builder.colorAttr = R.attr.zb;
                drawable = builder.build(context);
            }
            view.setBackground(drawable);
        }
    }

    public static final void logSelfSideImageFailure(ImageBackgroundListener listener, Uri uri, View view, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Starts as the throwable so that a null error appends "null". Otherwise the message
        // string replaces it, which may itself be null.
        Object detail = error;
        if (error != null) {
            detail = error.getMessage();
        }
        builder.append("Failed to load AI self side task SA image: ").append(detail);
        StringBuilderUtils.buildString(builder);
    }

    public static final void resetBackgroundToFallback(ImageBackgroundListener listener, Uri uri, View view, Throwable error) {
        if (view != null) {
            Drawable drawable = null;
            Context context = view.getContext();
            if (context != null) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                // Uses a different theme attribute from case 0 but follows the same null-view and
                // null-context rules.
                builder.colorAttr = R.attr.c2;
                drawable = builder.build(context);
            }
            view.setBackground(drawable);
        }
    }

    /**
     * Successful loads for cases 0 to 2 leave the view untouched here.
     */
    public static final void ignoreFinalImage(ImageBackgroundListener listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }

    public static final void ignoreFinalImageRetry(ImageBackgroundListener listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }

    public static final void ignoreFinalImageSkip(ImageBackgroundListener listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable error) {
        switch (this.caseIndex) {
            case 0:
                resetBackgroundToPlaceholder(this, uri, view, error);
                return;
            case 1:
                logSelfSideImageFailure(this, uri, view, error);
                return;
            case 2:
                resetBackgroundToFallback(this, uri, view, error);
                return;
            default:
                super.onFailure(uri, view, error);
                return;
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // Only indexes outside 0 to 2 reach the base class's success handling.
        switch (this.caseIndex) {
            case 0:
                ignoreFinalImage(this, uri, view, imageSize, animatable);
                return;
            case 1:
                ignoreFinalImageRetry(this, uri, view, imageSize, animatable);
                return;
            case 2:
                ignoreFinalImageSkip(this, uri, view, imageSize, animatable);
                return;
            default:
                super.onFinalImageSet(uri, view, imageSize, animatable);
                return;
        }
    }
}
