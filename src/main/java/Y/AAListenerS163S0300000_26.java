/*
 * Animator listener whose behavior is picked by switchId; the untyped slots o0 to o2 carry
 * whatever the chosen case needs. In cases 0 to 2, both cancel and end log a debug message against
 * the view in o0, then strip all listeners from the AnimatorSet in o1. They then report through
 * the optional Function2 in o2 with (true, null). The exception is case 0's end, which instead
 * posts a runnable wrapping that callback onto the view. Case 3 treats o0 as an optional Runnable
 * and o1 as a View when the animation ends, and o2 as an optional TrayAimListener when it starts.
 * The slot types are checked only by the casts inside each body, so a mismatched constructor
 * argument throws ClassCastException when that callback fires, not at construction.
 */
package Y;

import X.GeniusLottieView;
import X.GeniusTextView;
import X.GeniusViewUtils;
import X.ImageGeniusView;
import X.TrayAimListener;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.jvm.functions.Function2;

public class AAListenerS163S0300000_26 implements Animator.AnimatorListener {
    // Selects which of the merged listener bodies runs.
    public final int switchId;
    /**
     * For cases 0 to 2 this holds the view being animated; for case 3 it holds a Runnable that may
     * be null.
     */
    public Object o0;
    public Object o1;
    public Object o2;

    /**
     * Slots are stored in argument order with no checks, so callers must place values where the
     * chosen case's bodies cast them.
     */
    public AAListenerS163S0300000_26(Object receiver, Object arg1, Object arg2, int caseId) {
        this.switchId = caseId;
        this.o0 = receiver;
        this.o1 = arg1;
        this.o2 = arg2;
    }

    public static final void onAnimationCancel$0(AAListenerS163S0300000_26 listener, Animator animator) {
        GeniusLottieView geniusLottieView = (GeniusLottieView)listener.o0;
        // getClass() throws NullPointerException if o0 is null, so a missing view fails here,
        // before logging or listener removal.
        geniusLottieView.getClass();
        // After logging, every listener is removed from the AnimatorSet in o1. This includes this
        // listener if it was added to that set, so no later event from the set reaches any of
        // them.
        GeniusViewUtils.logDebug(geniusLottieView, "onAnimationCancel");
        ((AnimatorSet)listener.o1).removeAllListeners();
        Function2 function2 = (Function2)listener.o2;
        // The callback in o2 is optional; when it is null, the body stops after removing the
        // listeners.
        if (function2 == null) {
            return;
        }
        // The first argument is true for cancel exactly as for end, so the callback cannot tell
        // the two apart by its arguments.
        function2.invoke(true, null);
    }

    public static final void onAnimationCancel$1(AAListenerS163S0300000_26 listener, Animator animator) {
        ImageGeniusView imageGeniusView = (ImageGeniusView)listener.o0;
        // Same sequence as case 0, with o0 cast to ImageGeniusView instead.
        imageGeniusView.getClass();
        GeniusViewUtils.logDebug(imageGeniusView, "onAnimationCancel");
        ((AnimatorSet)listener.o1).removeAllListeners();
        Function2 function2 = (Function2)listener.o2;
        if (function2 == null) {
            return;
        }
        function2.invoke(true, null);
    }

    public static final void onAnimationCancel$2(AAListenerS163S0300000_26 listener, Animator animator) {
        GeniusTextView geniusTextView = (GeniusTextView)listener.o0;
        // Case 2 repeats the same steps for a GeniusTextView in o0.
        geniusTextView.getClass();
        GeniusViewUtils.logDebug(geniusTextView, "onAnimationCancel");
        ((AnimatorSet)listener.o1).removeAllListeners();
        Function2 function2 = (Function2)listener.o2;
        if (function2 == null) {
            return;
        }
        function2.invoke(true, null);
    }

    public static final void onAnimationCancel$3(AAListenerS163S0300000_26 listener, Animator animator) {
    }

    public static final void onAnimationEnd$0(AAListenerS163S0300000_26 listener, Animator animator) {
        GeniusLottieView geniusLottieView = (GeniusLottieView)listener.o0;
        geniusLottieView.getClass();
        GeniusViewUtils.logDebug(geniusLottieView, "onAnimationEnd");
        ((AnimatorSet)listener.o1).removeAllListeners();
        // Unlike cases 1 and 2, this end body does not invoke o2 directly or check it for null. It
        // wraps o2 with the value 110 in a runnable and posts it to the view in o0, so the work
        // runs later on that view's queue rather than inside this callback.
        HandlerHook.viewPost((View)listener.o0, (Runnable)new ARunnableS88S0100000_3((Function2)listener.o2, 110));
    }

    public static final void onAnimationEnd$1(AAListenerS163S0300000_26 listener, Animator animator) {
        ImageGeniusView imageGeniusView = (ImageGeniusView)listener.o0;
        imageGeniusView.getClass();
        GeniusViewUtils.logDebug(imageGeniusView, "onAnimationEnd");
        ((AnimatorSet)listener.o1).removeAllListeners();
        // Case 1's end matches its cancel exactly, including reporting true to the optional
        // callback.
        Function2 function2 = (Function2)listener.o2;
        if (function2 == null) {
            return;
        }
        function2.invoke(true, null);
    }

    public static final void onAnimationEnd$2(AAListenerS163S0300000_26 listener, Animator animator) {
        GeniusTextView geniusTextView = (GeniusTextView)listener.o0;
        geniusTextView.getClass();
        GeniusViewUtils.logDebug(geniusTextView, "onAnimationEnd");
        ((AnimatorSet)listener.o1).removeAllListeners();
        Function2 function2 = (Function2)listener.o2;
        if (function2 == null) {
            return;
        }
        function2.invoke(true, null);
    }

    public static final void onAnimationEnd$3(AAListenerS163S0300000_26 listener, Animator animator) {
        Handler handler;
        Runnable runnable = (Runnable)listener.o0;
        // Stops when no Runnable was supplied or when the view in o1 has no Handler;
        // View.getHandler returns null while the view is not attached to a window.
        if (runnable == null || (handler = ((View)listener.o1).getHandler()) == null) {
            return;
        }
        // Hands the value 50, the view's handler and the runnable to ViewUtils5.setThrottledClick.
        ViewUtils5.setThrottledClick(50L, handler, runnable);
    }

    public static final void onAnimationRepeat$0(AAListenerS163S0300000_26 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS163S0300000_26 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS163S0300000_26 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS163S0300000_26 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS163S0300000_26 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS163S0300000_26 listener, Animator animator) {
    }

    public static final void onAnimationStart$2(AAListenerS163S0300000_26 listener, Animator animator) {
    }

    public static final void onAnimationStart$3(AAListenerS163S0300000_26 listener, Animator animator) {
        // Case 3 reads o2 only here, at start; a null TrayAimListener is skipped, otherwise its
        // onStart runs once per start event.
        TrayAimListener trayAimListener = (TrayAimListener)listener.o2;
        if (trayAimListener == null) {
            return;
        }
        trayAimListener.onStart();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Four-way dispatch; an id outside 0..3 matches no case and the callback returns without
        // effect.
        switch (this.switchId) {
            case 0: {
                AAListenerS163S0300000_26.onAnimationCancel$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS163S0300000_26.onAnimationCancel$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS163S0300000_26.onAnimationCancel$2(this, animator);
                return;
            }
            case 3: {
                AAListenerS163S0300000_26.onAnimationCancel$3(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // End is the only callback with distinct bodies for all of cases 0 to 3; case 3 relies on
        // the handler lookup above.
        switch (this.switchId) {
            case 0: {
                AAListenerS163S0300000_26.onAnimationEnd$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS163S0300000_26.onAnimationEnd$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS163S0300000_26.onAnimationEnd$2(this, animator);
                return;
            }
            case 3: {
                AAListenerS163S0300000_26.onAnimationEnd$3(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // None of the repeat bodies does anything, so repeats are ignored for every id.
        switch (this.switchId) {
            case 0: {
                AAListenerS163S0300000_26.onAnimationRepeat$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS163S0300000_26.onAnimationRepeat$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS163S0300000_26.onAnimationRepeat$2(this, animator);
                return;
            }
            case 3: {
                AAListenerS163S0300000_26.onAnimationRepeat$3(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only case 3 acts on start; cases 0 to 2 have empty start bodies.
        switch (this.switchId) {
            case 0: {
                AAListenerS163S0300000_26.onAnimationStart$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS163S0300000_26.onAnimationStart$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS163S0300000_26.onAnimationStart$2(this, animator);
                return;
            }
            case 3: {
                AAListenerS163S0300000_26.onAnimationStart$3(this, animator);
                return;
            }
        }
    }
}
