/*
 * Forwards a long click to a Function3 callback held in primary, with the kind fixed at
 * construction choosing the handler. Each of the three handlers calls the callback with the view,
 * the integer 2 and null, and returns its Boolean result as the consumed flag. With no callback,
 * or a kind outside 0 to 2, the click is reported as not handled.
 */
package app.ui;

import android.view.View;
import kotlin.jvm.functions.Function3;

/**
 * Long click listener that forwards the click to a callback selected by {@code kind}.
 */
public class LongClickDispatcher implements View.OnLongClickListener {

    /**
     * Set once in the constructor; values other than 0, 1 or 2 make onLongClick return false
     * without touching primary.
     */
    public final int kind;
    public Object primary;

    /**
     * The constructor only accepts a Function3, so the casts in the cases cannot fail.
     */
    public LongClickDispatcher(Function3 primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Cases 0, 1 and 2 are identical, and each reads primary at click time, so a callback assigned
     * to the public field later is the one invoked.
     */
    public static final boolean onLongClickCase0(LongClickDispatcher dispatcher, View view) {
        Function3 callback = (Function3) dispatcher.primary;
        if (callback != null) {
            return (Boolean) callback.invoke(view, Integer.valueOf(2), null);
        }
        return false;
    }

    public static final boolean onLongClickCase1(LongClickDispatcher dispatcher, View view) {
        Function3 callback = (Function3) dispatcher.primary;
        if (callback != null) {
            return (Boolean) callback.invoke(view, Integer.valueOf(2), null);
        }
        return false;
    }

    public static final boolean onLongClickCase2(LongClickDispatcher dispatcher, View view) {
        Function3 callback = (Function3) dispatcher.primary;
        if (callback != null) {
            return (Boolean) callback.invoke(view, Integer.valueOf(2), null);
        }
        return false;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: return onLongClickCase0(this, view);
            case 1: return onLongClickCase1(this, view);
            case 2: return onLongClickCase2(this, view);
        }
        return false;
    }
}
