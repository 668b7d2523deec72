/*
 * Turns image-request events into two Kotlin callbacks. A view-level load failure runs the failure
 * callback. A final image runs the animation callback with whether it is animated, its width, its
 * height and its loop duration. Submit, reset, intermediate-image and plain load-failure events do
 * nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoadListener22 implements ImageRequestListener3 {

    public final FourArgCallback<Boolean, Integer, Integer, Long, Unit> animationCallback;

    public final Function0<Unit> failureCallback;

    public ImageLoadListener22(Function0 failureCallback, FourArgCallback animationCallback) {
        this.animationCallback = animationCallback;
        this.failureCallback = failureCallback;
    }

    /**
     * Left empty, so only the view-level failure below reaches the failure callback.
     */
    @Override
    public final void onLoadFailed(Uri uri, Throwable throwable) {
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
        this.failureCallback.invoke();
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        Long loopDurationMs;
        // Only an AnimatedDrawable2 counts as animated, so any other Animatable, or none, reports
        // false with a null loop duration.
        boolean isAnimated = animatable instanceof AnimatedDrawable2;
        AnimatedDrawable2 animatedDrawable2 = isAnimated ? (AnimatedDrawable2) animatable : null;
        if (animatedDrawable2 != null) {
            loopDurationMs = animatedDrawable2.getLoopDurationMs();
        } else {
            loopDurationMs = null;
        }
        FourArgCallback<Boolean, Integer, Integer, Long, Unit> fourArgCallback = this.animationCallback;
        Boolean valueOf = Boolean.valueOf(isAnimated);
        // A null imageSize gives null width and height. For example, a 640x480 animated image with
        // a 1200 ms loop calls back with (true, 640, 480, 1200).
        Integer height = null;
        Integer width = imageSize != null ? imageSize.width : null;
        if (imageSize != null) {
            height = imageSize.height;
        }
        fourArgCallback.invoke(valueOf, width, height, loopDurationMs);
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }
}
