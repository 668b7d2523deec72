/*
 * Moves an image view along a measured path while shrinking it, and fires a one-shot callback once
 * most of the path is covered. Each frame the animator supplies a distance along the path, and
 * PathMeasure turns it into x and y. A scale factor that falls with distance multiplies the base
 * scale. The lifecycle scope is checked so the animator is cancelled once the scope is reported
 * inactive. The BooleanHolder is shared by reference, so the callback fires at most once for all
 * listeners given that holder, while kind 1 also reads CartOptConfigHolder's config for a faster
 * shrink and for whether to fire here.
 */
package Y;

import X.BooleanHolder;
import X.CartOptConfigHolder;
import X.CoroutineScopeFactory2;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.jvm.functions.Function1;

public class CartFlyAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    /**
     * A Function1 taking Boolean; when null, crossing the threshold only sets the flag.
     */
    public Object callback;
    public Object doneFlag;
    public Object animator;
    /**
     * Base scale; the per-frame factor multiplies it.
     */
    public float scale;
    public Object scope;
    public Object view;
    /**
     * Total path length, the divisor for both the scale factor and the 0.7 threshold.
     */
    public float length;
    public Object measure;

    public CartFlyAnimatorListener(PathMeasure pathMeasure, float length, SmartImageView smartImageView, float scale, LifecycleCoroutineScope lifecycleCoroutineScope, ValueAnimator valueAnimator, BooleanHolder booleanHolder, Function1 function1, int kind) {
        this.kind = kind;
        this.measure = pathMeasure;
        this.length = length;
        this.view = smartImageView;
        this.scale = scale;
        this.scope = lifecycleCoroutineScope;
        this.animator = valueAnimator;
        this.doneFlag = booleanHolder;
        this.callback = function1;
    }

    public static final void updateAlongPath(CartFlyAnimatorListener cartFlyAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must emit Float distances along the path, from 0 up to length.
        float distance = ((Float) animatedValue).floatValue();
        float[] position = new float[2];
        ((PathMeasure) cartFlyAnimatorListener.measure).getPosTan(distance, position, null);
        // Shrinks linearly from 1 at distance 0 to 1/3 at the end: with length 300 and distance
        // 150, (300 - 100) / 300 gives about 0.667.
        float factor = (cartFlyAnimatorListener.length - (distance * 2) / 3) / (cartFlyAnimatorListener.length * 1.0f);
        ViewUtils5.setX((SmartImageView) cartFlyAnimatorListener.view, position[0]);
        ViewUtils5.setY((SmartImageView) cartFlyAnimatorListener.view, position[1]);
        ViewUtils5.setScaleX((SmartImageView) cartFlyAnimatorListener.view, factor * cartFlyAnimatorListener.scale);
        ViewUtils5.setScaleY((SmartImageView) cartFlyAnimatorListener.view, factor * cartFlyAnimatorListener.scale);
        LifecycleCoroutineScope lifecycleCoroutineScope = (LifecycleCoroutineScope) cartFlyAnimatorListener.scope;
        // A null scope skips the check. Cancelling does not end this call, so the frame still
        // moves and scales the view and checks the threshold.
        if(lifecycleCoroutineScope != null && !CoroutineScopeFactory2.isScopeActive(lifecycleCoroutineScope)) {
            ((ValueAnimator)cartFlyAnimatorListener.animator).cancel();
        }
        // Invoke the callback once, after 70% of the path has been travelled
        if((distance) / cartFlyAnimatorListener.length > 0.7) {
            // Setting the flag before invoking keeps later frames past 70% from calling again;
            // with length 300 the callback runs on the first frame where distance exceeds 210.
            if(!((BooleanHolder)cartFlyAnimatorListener.doneFlag).element) {
                ((BooleanHolder)cartFlyAnimatorListener.doneFlag).element = true;
                Function1 function1 = (Function1)cartFlyAnimatorListener.callback;
                if(function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }
            }
        }
    }

    public static final void updateAlongPathOpt(CartFlyAnimatorListener cartFlyAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        float distance = ((Float) animatedValue).floatValue();
        float[] position = new float[2];
        ((PathMeasure) cartFlyAnimatorListener.measure).getPosTan(distance, position, null);
        float travelled = distance;
        float factor;
        // With this option on, the factor falls to 1/6 at the end rather than 1/3: length 300 and
        // distance 150 give (300 - 125) / 300, about 0.583.
        if(CartOptConfigHolder.getConfig().addCartAnimatorOpt) {
            factor = (cartFlyAnimatorListener.length - (5 * travelled) / 6) / (cartFlyAnimatorListener.length * 1.0f);
        }
        else {
            factor = (cartFlyAnimatorListener.length - (travelled * 2) / 3) / (cartFlyAnimatorListener.length * 1.0f);
        }
        ViewUtils5.setX((SmartImageView) cartFlyAnimatorListener.view, position[0]);
        ViewUtils5.setY((SmartImageView) cartFlyAnimatorListener.view, position[1]);
        ViewUtils5.setScaleX((SmartImageView)cartFlyAnimatorListener.view, factor * cartFlyAnimatorListener.scale);
        ViewUtils5.setScaleY((SmartImageView)cartFlyAnimatorListener.view, factor * cartFlyAnimatorListener.scale);
        LifecycleCoroutineScope lifecycleCoroutineScope = (LifecycleCoroutineScope)cartFlyAnimatorListener.scope;
        if(lifecycleCoroutineScope != null && !CoroutineScopeFactory2.isScopeActive(lifecycleCoroutineScope)) {
            ((ValueAnimator)cartFlyAnimatorListener.animator).cancel();
        }
        // Invoke the callback once, after 70% of the path has been travelled
        if((travelled) / cartFlyAnimatorListener.length > 0.7) {
            if(!((BooleanHolder)cartFlyAnimatorListener.doneFlag).element) {
                ((BooleanHolder)cartFlyAnimatorListener.doneFlag).element = true;
                // When the timing option is on, the flag is still set but this listener does not
                // invoke the callback.
                if(!CartOptConfigHolder.getConfig().addCartAnimatorTimingOpt) {
                    Function1 function1 = (Function1)cartFlyAnimatorListener.callback;
                    if(function1 != null) {
                        function1.invoke(Boolean.TRUE);
                    }
                }
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds other than 0 and 1 do nothing.
        switch(this.kind) {
            case 0: {
                CartFlyAnimatorListener.updateAlongPath(this, valueAnimator);
                return;
            }
            case 1: {
                CartFlyAnimatorListener.updateAlongPathOpt(this, valueAnimator);
                return;
            }
        }
    }
}
