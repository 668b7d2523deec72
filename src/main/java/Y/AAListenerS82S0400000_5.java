/*
 * An animator listener with three unrelated variants chosen by kind, each reusing the four Object
 * fields with its own types. Kind 0 swaps text: on start it puts the new text on one TuxTextView,
 * and on cancel it puts the old text back on the other and makes that view's text colour fully
 * opaque. Kind 1, on end, removes an image view from its container and strips every listener from
 * a ValueAnimator. When a cart config flag is on, it also posts a runnable carrying a callback
 * against the container. Kind 2 restores a view's alpha and a text view's colour from holder
 * objects, on both cancel and end.
 */
package Y;

import app.ui.IntHolder;
import app.ui.MovementScore;
import app.ui.CartOptConfigHolder;
import app.ui.ViewUtils2;
import app.ui.ColorUtils8;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.jvm.functions.Function1;

public class AAListenerS82S0400000_5 implements Animator.AnimatorListener
{
    public final int kind;
    public Object view;
    public Object oldValue;
    public Object textView;
    public Object newValue;
    /**
     * Field types by kind: kind 0 uses TuxTextView, CharSequence, TuxTextView, CharSequence; kind
     * 1 uses ViewGroup, SmartImageView, ValueAnimator, Function1; kind 2 uses View, MovementScore,
     * TextView, IntHolder. A mismatch throws ClassCastException inside the callback.
     */
    public AAListenerS82S0400000_5(final Object view, final Object oldValue, final Object textView, final Object newValue, final int kind) {
        this.kind = kind;
        this.view = view;
        this.oldValue = oldValue;
        this.textView = textView;
        this.newValue = newValue;
    }
    
    public static final void onAnimationCancel$0(final AAListenerS82S0400000_5 listener, final Animator animator) {
        ((TuxTextView)listener.view).setText((CharSequence)listener.oldValue);
        final TuxTextView tuxTextView = (TuxTextView)listener.view;
        // The current colour is kept but passed with 255, the top of the alpha range, so the text
        // ends fully opaque whatever alpha it had.
        tuxTextView.setTextColor(ColorUtils8.withAlpha(tuxTextView.getCurrentTextColor(), 255));
    }
    
    public static final void onAnimationCancel$1(final AAListenerS82S0400000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationCancel$2(final AAListenerS82S0400000_5 listener, final Animator animator) {
        final View textContainerView = (View)listener.view;
        if (textContainerView != null) {
            // Both values are read from their holders at callback time, so whatever was last
            // stored in them is applied. Each null view is skipped on its own.
            ViewUtils2.setAlpha(textContainerView, ((MovementScore)listener.oldValue).element);
        }
        final TextView defaultTextView = (TextView)listener.textView;
        if (defaultTextView != null) {
            defaultTextView.setTextColor(((IntHolder)listener.newValue).element);
        }
    }
    
    public static final void onAnimationEnd$0(final AAListenerS82S0400000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationEnd$1(final AAListenerS82S0400000_5 listener, final Animator animator) {
        final ViewGroup container = (ViewGroup)listener.view;
        ViewUtils2.removeView((SmartImageView)listener.oldValue, container);
        ((ValueAnimator)listener.textView).removeAllListeners();
        // The config is fetched at each end rather than kept in the listener. When the flag is
        // false, the Function1 is never passed on.
        if (CartOptConfigHolder.getConfig().addCartAnimatorTimingOpt) {
            HandlerHook.viewPost((ViewGroup)listener.view, new ARunnableS90S0100000_5((Function1)listener.newValue, 200));
        }
    }
    
    public static final void onAnimationEnd$2(final AAListenerS82S0400000_5 listener, final Animator animator) {
        // Same restore as onAnimationCancel$2. Android calls onAnimationEnd after
        // onAnimationCancel, so a cancelled run applies it twice with the same values.
        final View textContainerView = (View)listener.view;
        if (textContainerView != null) {
            ViewUtils2.setAlpha(textContainerView, ((MovementScore)listener.oldValue).element);
        }
        final TextView defaultTextView = (TextView)listener.textView;
        if (defaultTextView != null) {
            defaultTextView.setTextColor(((IntHolder)listener.newValue).element);
        }
    }
    
    public static final void onAnimationRepeat$0(final AAListenerS82S0400000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationRepeat$1(final AAListenerS82S0400000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationRepeat$2(final AAListenerS82S0400000_5 listener, final Animator animator) {
    }
    
    /**
     * Kind 0 sets the new text as soon as the animation starts, so it shows for the whole run.
     */
    public static final void onAnimationStart$0(final AAListenerS82S0400000_5 listener, final Animator animator) {
        ((TuxTextView)listener.textView).setText((CharSequence)listener.newValue);
    }
    
    public static final void onAnimationStart$1(final AAListenerS82S0400000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationStart$2(final AAListenerS82S0400000_5 listener, final Animator animator) {
    }
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
        // Unknown kinds return without acting.
        switch (this.kind) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            case 2:
                onAnimationCancel$2(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            case 2:
                onAnimationRepeat$2(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            default:
                return;
        }
    }
}
