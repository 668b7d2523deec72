/*
 * Holds four untyped slots and a code that picks one of two layout-time bodies. Code 0 checks
 * keyboard visibility on a window's decor view against a shared BooleanHolder. On a change it
 * fires a progress callback twice and a state callback, then stores the new state and unregisters.
 * Code 1 reads the root bottom inset and, while a shared flag is set, gives a view bottom padding
 * of a stored baseline minus the decor view's bottom plus that inset. The meaning of each slot
 * differs by code.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._15AZ;

public class KeyboardLayoutListener3 implements ViewTreeObserver.OnGlobalLayoutListener {
    // selects which listener body runs in onGlobalLayout
    public final int type;
    /**
     * Slot types by code: for 0, first is a BooleanHolder, second a Window, third a nullable
     * Function2 and fourth a nullable Function1; for 1, first is a Window, second a BooleanHolder,
     * third an IntHolder and fourth a View.
     */
    public Object first;
    public Object third;
    public Object fourth;
    public Object second;

    // reports a keyboard open/close change to the callbacks, then stops listening
    public static final void onGlobalLayoutKeyboard$lambda_0(KeyboardLayoutListener3 listener) {
        // The holder keeps the last reported keyboard state, so seeing the same state again fires
        // no callbacks.
        BooleanHolder wasOpened = (BooleanHolder) listener.first;
        boolean isShown = KeyboardUtils3.isKeyboardShown(((Window) listener.second).getDecorView());
        // Progress is sent as a fraction: opening reports (true, 0) then (true, 1), and closing
        // reports (false, 1) then (false, 0), before the state callback gets the new boolean.
        Float hidden = 0.0f;
        Float shown = 1.0f;
        boolean opened;
        if (isShown) {
            if (!((BooleanHolder) listener.first).element) {
                Function2 progressCallback = (Function2) listener.third;
                if (progressCallback != null) {
                    progressCallback.invoke(Boolean.TRUE, hidden);
                }
                Function2 progressCallback2 = (Function2) listener.third;
                if (progressCallback2 != null) {
                    progressCallback2.invoke(Boolean.TRUE, shown);
                }
                Function1 stateCallback = (Function1) listener.fourth;
                if (stateCallback != null) {
                    stateCallback.invoke(Boolean.TRUE);
                }
            }
            opened = true;
        } else {
            if (((BooleanHolder) listener.first).element) {
                Function2 progressCallback = (Function2) listener.third;
                if (progressCallback != null) {
                    progressCallback.invoke(Boolean.FALSE, shown);
                }
                Function2 progressCallback2 = (Function2) listener.third;
                if (progressCallback2 != null) {
                    progressCallback2.invoke(Boolean.FALSE, hidden);
                }
                Function1 stateCallback = (Function1) listener.fourth;
                if (stateCallback != null) {
                    stateCallback.invoke(Boolean.FALSE);
                }
            }
            opened = false;
        }
        // Written on every call, so the holder matches the current keyboard state even when no
        // callback fired.
        wasOpened.element = opened;
        // Removal runs on every path, so this listener handles exactly one layout pass.
        ViewUtils5.removeOnGlobalLayoutListener(((Window) listener.second).getDecorView().getViewTreeObserver(), listener);
    }

    /**
     * Recomputes the padding on each layout pass and never unregisters.
     */
    public static final void onGlobalLayoutInsets$lambda_0(KeyboardLayoutListener3 listener) {
        _15AZ rootInsets = InsetsUtils.getRootInsets(((Window) listener.first).getDecorView());
        // bottom inset for the type mask 8, or 0 when there are no root insets
        InsetsValues insets = rootInsets != null ? rootInsets.LIZ(8) : null;
        int bottom = insets != null ? insets.bottom : 0;
        // While the flag is false, the view's existing padding is left untouched.
        if (((BooleanHolder) listener.second).element) {
            View view = (View) listener.fourth;
            // Example: a baseline of 2000, a decor bottom of 1400 and an inset of 0 give padding
            // 600; a baseline of 1400, a decor bottom of 1400 and an inset of 48 give 48.
            int i = (((IntHolder) listener.third).element - ((Window) listener.first).getDecorView().getBottom()) + bottom;
            // Clamped so that a decor bottom past baseline plus inset gives zero padding rather
            // than a negative value.
            if (i < 0) {
                i = 0;
            }
            view.setPadding(0, 0, 0, i);
        }
    }

    public KeyboardLayoutListener3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                onGlobalLayoutKeyboard$lambda_0(this);
                return;
            case 1:
                onGlobalLayoutInsets$lambda_0(this);
                return;
            default:
                return;
        }
    }
}
