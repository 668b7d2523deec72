/*
 * Runs one of three pre-draw handlers chosen by the kind fixed at construction. Each handler reads
 * the three captured fields as different types. Kind 0 applies deferred text once. Kind 1 waits
 * for a positive measured width and hands it to a callback. Kind 2 reapplies vertical scroll
 * offsets on successive passes.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Shared pre-draw listener; kind selects which handler runs.
public class OnPreDrawScrollDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public Object source;
    public Object state;
    public Object callback;

    public OnPreDrawScrollDispatcher(Object arg0, Object arg1, Object arg2, int key) {
        this.kind = key;
        this.source = arg0;
        this.state = arg1;
        this.callback = arg2;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0: return onPreDraw0(this);
            case 1: return onPreDraw1(this);
            case 2: return onPreDraw2(this);
            default: return false;
        }
    }

    public static final boolean onPreDraw0(OnPreDrawScrollDispatcher $this) {
        // Runs once: the listener is removed before the flag is set and the text with its buffer
        // type is applied.
        ViewUtils5.removeOnPreDrawListener(((CustomView73) $this.source).getViewTreeObserver(), $this);
        ((CustomView73) $this.source).avatarViewInStyle3 = true;
        ((CustomView73) $this.source).setDeferredText((CharSequence) $this.state, (TextView.BufferType) $this.callback);
        return true;
    }

    public static final boolean onPreDraw1(OnPreDrawScrollDispatcher $this) {
        final LinearLayout linearLayout = (LinearLayout) $this.source;
        final AutoHideTipView autoHideTipView = (AutoHideTipView) $this.state;
        final Function1 function1 = (Function1) $this.callback;
        int measuredWidth = linearLayout.getMeasuredWidth();
        // While the layout is unmeasured, the listener stays registered and the check repeats on
        // the next pass.
        if (measuredWidth > 0) {
            final ViewTreeObserver viewTreeObserver = linearLayout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener($this);
                ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, $this, ViewTreeObserver.OnPreDrawListener.class);
            }
            // The pending auto-hide task reference is cleared before the width is reported to the
            // callback.
            autoHideTipView.autoHideTask = null;
            function1.invoke(measuredWidth);
        }
        return true;
    }

    // Restores scroll positions; stops listening after the third pass.
    public static final boolean onPreDraw2(OnPreDrawScrollDispatcher $this) {
        // Each pair holds a view and the vertical offset to restore. The offsets are applied again
        // on every pass while the listener stays registered.
        List<Pair> points = (List<Pair>) $this.source;
        for (Pair pair : points) {
            ((View) pair.getFirst()).scrollTo(0, ((Number) pair.getSecond()).intValue());
        }
        IntValueBox counter = (IntValueBox) $this.state;
        // The counter box is shared state. Once it reaches 3, for example on the third pass when
        // it starts at 0, the listener is removed from the observer held in callback.
        counter.element = counter.element + 1;
        if (counter.element >= 3) {
            ViewUtils5.removeOnPreDrawListener((ViewTreeObserver) $this.callback, $this);
        }
        return true;
    }
}
