/*
 * Eight update handlers are chosen by $t. Handlers 0 and 1 scale an icon and redraw its tab.
 * Handlers 2 and 3 set an ImageView's width. Handlers 4 and 7 fade a list of views and bind an
 * alpha event tag when they reach zero. Handlers 5 and 6 mirror progress into a state object and a
 * CircularProgressView3. As in the other listeners, l0 and l1 are cast per handler.
 */
package Y;

import app.ui.BottomBarView;
import app.ui.CircularProgressView3;
import app.ui.DualIconTabView;
import app.ui.EventKey2;
import app.ui.InteractAreaAdjuster;
import app.ui.ProgressState;
import app.ui.RiskIdProvider;
import app.ui.ServiceRegistry16;
import app.ui.ViewEventType;
import app.ui.ViewTagBinder;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;

import java.util.List;

public class AUListenerS198S0200000_11 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public Object l1;

    public AUListenerS198S0200000_11(Object first, Object second, int i) {
        this.$t = i;
        this.l0 = first;
        this.l1 = second;
    }

    /**
     * Applies the same Float to scaleX and scaleY. A null icon is skipped, but the tab view in l1
     * is still invalidated, so it must not be null.
     */
    public static final void onAnimationUpdate$0(AUListenerS198S0200000_11 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        TuxIconView tuxIconView = (TuxIconView) listener.l0;
        if (tuxIconView != null) {
            ViewUtils5.setScaleX(tuxIconView, floatValue);
        }
        TuxIconView tuxIconView2 = (TuxIconView) listener.l0;
        if (tuxIconView2 != null) {
            ViewUtils5.setScaleY(tuxIconView2, floatValue);
        }
        ((DualIconTabView) listener.l1).invalidate();
    }

    public static final void onAnimationUpdate$1(AUListenerS198S0200000_11 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        TuxIconView tuxIconView = (TuxIconView) listener.l0;
        if (tuxIconView != null) {
            ViewUtils5.setScaleX(tuxIconView, floatValue);
        }
        TuxIconView tuxIconView2 = (TuxIconView) listener.l0;
        if (tuxIconView2 != null) {
            ViewUtils5.setScaleY(tuxIconView2, floatValue);
        }
        ((DualIconTabView) listener.l1).invalidate();
    }

    /**
     * Only l1 is used. Non-Integer values are ignored rather than failing a cast.
     */
    public static final void onAnimationUpdate$2(AUListenerS198S0200000_11 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            ImageView imageView = (ImageView) listener.l1;
            BottomBarView.setViewWidth((Integer) animatedValue, imageView);
        }
    }

    public static final void onAnimationUpdate$3(AUListenerS198S0200000_11 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            ImageView imageView = (ImageView) listener.l1;
            BottomBarView.setViewWidth((Integer) animatedValue, imageView);
        }
    }

    /**
     * Non-Float frames are ignored. Binding happens only on a frame whose value is exactly 0.0F,
     * such as the last frame of an animation that ends at 0. It applies only to views that are
     * RiskIdProvider instances, and each view's alpha is set afterward.
     */
    public static final void onAnimationUpdate$4(AUListenerS198S0200000_11 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            List targetViews = (List) listener.l0;
            EventKey2 eventKey = (EventKey2) listener.l1;
            float floatValue = (Float) animatedValue;
            for (View view : (List<View>) targetViews) {
                if (floatValue == 0.0F && view instanceof RiskIdProvider) {
                    // A null key in l1 falls back to the default provider, which is read again for
                    // each matching view.
                    EventKey2 key = eventKey == null ? (EventKey2) ServiceRegistry16.defaultProvider.getValue() : eventKey;
                    ViewTagBinder.bind(view, ViewEventType.V_ALPHA, key);
                }
                ViewUtils5.setAlpha(view, floatValue);
            }
        }
    }

    /**
     * The value is stored on the adjuster first and then read back, so the state and the view show
     * the same progress.
     */
    public static final void onAnimationUpdate$5(AUListenerS198S0200000_11 listener, ValueAnimator valueAnimator) {
        ((InteractAreaAdjuster) listener.l0).progress = (Float) valueAnimator.getAnimatedValue();
        ((CircularProgressView3) listener.l1).setProgressAnimated(((InteractAreaAdjuster) listener.l0).progress, false);
    }

    /**
     * Same as handler 5, with ProgressState holding the value.
     */
    public static final void onAnimationUpdate$6(AUListenerS198S0200000_11 listener, ValueAnimator valueAnimator) {
        ((ProgressState) listener.l0).progress = (Float) valueAnimator.getAnimatedValue();
        ((CircularProgressView3) listener.l1).setProgressAnimated(((ProgressState) listener.l0).progress, false);
    }

    /**
     * Like handler 4, but the value is cast without a type check, and a null key in l1 is passed
     * on with no default.
     */
    public static final void onAnimationUpdate$7(AUListenerS198S0200000_11 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        for (View view : (List<View>) listener.l0) {
            if (view instanceof RiskIdProvider && floatValue == 0.0F) {
                EventKey2 eventKey = (EventKey2) listener.l1;
                ViewTagBinder.bind(view, ViewEventType.V_ALPHA, eventKey);
            }
            ViewUtils5.setAlpha(view, floatValue);
        }
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(this, valueAnimator);
                return;
            case 2:
                onAnimationUpdate$2(this, valueAnimator);
                return;
            case 3:
                onAnimationUpdate$3(this, valueAnimator);
                return;
            case 4:
                onAnimationUpdate$4(this, valueAnimator);
                return;
            case 5:
                onAnimationUpdate$5(this, valueAnimator);
                return;
            case 6:
                onAnimationUpdate$6(this, valueAnimator);
                return;
            case 7:
                onAnimationUpdate$7(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
