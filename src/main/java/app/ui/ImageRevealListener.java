/*
 * Load listener for a SmartImageView placed in a parent. On a view load failure it removes the
 * image from that parent and reports false to the result callback. When the final image is set, it
 * runs a 560 ms animation that fades the image in while shrinking it to 0.2 scale on both axes.
 * The anchor, locations, size, context, animation flag, tag, scope and callback are stored only so
 * they can be handed to the AAListenerS0S0911001_5 listener attached to that animation. Submit,
 * intermediate, reset and view-less failure events are ignored.
 */
package app.ui;

import Y.AAListenerS0S0911001_5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageRevealListener implements ImageRequestListener3 {
    public final View anchorView;
    /**
     * Both arrays are stored by reference, so later changes by the caller are visible to the
     * animation listener.
     */
    public final int[] anchorLocation;
    public final int size;
    public final Context context;
    public final boolean useAnimation;
    public final int[] endLocation;
    public final ViewGroup parent;
    /**
     * May be null; onViewLoadFailed checks for null before invoking it.
     */
    public final Function1<Boolean, Unit> onResult;
    public final LifecycleCoroutineScope scope;
    public final SmartImageView image;
    public final Integer tag;

    @Override
    public void onViewReset(Uri uri, View view) {
    }

    public ImageRevealListener(SmartImageView smartImageView, View view, int[] anchorLocation, int size, Context context, boolean useAnimation, int[] endLocation, ViewGroup viewGroup, Integer tag, LifecycleCoroutineScope lifecycleCoroutineScope, Function1<? super Boolean, Unit> function1) {
        this.image = smartImageView;
        this.anchorView = view;
        this.anchorLocation = anchorLocation;
        this.size = size;
        this.context = context;
        this.useAnimation = useAnimation;
        this.endLocation = endLocation;
        this.parent = viewGroup;
        this.tag = tag;
        this.scope = lifecycleCoroutineScope;
        // The cast narrows the wildcard type. It is unchecked, so no runtime check is made.
        this.onResult = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
        // The image is removed from the parent before the callback runs.
        ViewUtils5.removeFromParent(this.image, this.parent);
        Function1<Boolean, Unit> function1 = this.onResult;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(false));
        }
    }

    /**
     * A failure without a view is not reported: the image stays in place and onResult is not
     * called.
     */
    @Override
    public void onLoadFailed(Uri uri, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // Alpha rises from 0 to 1 while scale falls from 1 to 0.2, so the image appears as it
        // shrinks.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.image, "alpha", new float[]{0.0f, 1.0f});
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.image, "scaleX", new float[]{1.0f, 0.2f});
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.image, "scaleY", new float[]{1.0f, 0.2f});
        AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet applies to all three child animators.
        animatorSet.setDuration(560);
        // The listener is added before start() so it also receives the start event.
        animatorSet.addListener(new AAListenerS0S0911001_5(this.anchorView, this.anchorLocation, this.size, this.context, this.useAnimation, this.endLocation, this.parent, this.tag, this.image, this.scope, this.onResult, 1));
        animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2, ofFloat3});
        animatorSet.start();
    }

    @Override
    public void onSubmit(Uri uri) {
    }

    @Override
    public void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }
}
