package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports image load results through two callbacks. A view load failure calls the failure
 * callback. Setting the final image calls the animation callback with size and loop data.
 */
public final class ImageLoadListener22 implements ImageRequestListener3 {

    public final FourArgCallback<Boolean, Integer, Integer, Long, Unit> animationCallback;

    public final Function0<Unit> failureCallback;

    public ImageLoadListener22(Function0 function0, FourArgCallback fourArgCallback) {
        this.animationCallback = fourArgCallback;
        this.failureCallback = function0;
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        // Only view-bound failures reach the failure callback, since onLoadFailed does nothing.
        this.failureCallback.invoke();
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        Long l;
        // A null or non-animated drawable reports false with a null loop duration.
        boolean z = animatable instanceof AnimatedDrawable2;
        AnimatedDrawable2 animatedDrawable2 = z ? (AnimatedDrawable2) animatable : null;
        if (animatedDrawable2 != null) {
            l = animatedDrawable2.getLoopDurationMs();
        } else {
            l = null;
        }
        FourArgCallback<Boolean, Integer, Integer, Long, Unit> fourArgCallback = this.animationCallback;
        Boolean valueOf = Boolean.valueOf(z);
        Integer num = null;
        // Width and height are both null when no size is reported.
        Integer valueOf2 = imageSize != null ? imageSize.width : null;
        if (imageSize != null) {
            num = imageSize.height;
        }
        fourArgCallback.invoke(valueOf, valueOf2, num, l);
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
