/*
 * Scroll state listener that forwards only changes into state 6 to an optional callback and
 * ignores the previous state. The callback therefore always receives 6.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageStateListener implements ScrollStateListener {

    public final Function1<Integer, Unit> callback;

    @Override
    public final void onStateChanged(int oldState, int newState) {
        Function1<Integer, Unit> function;
        if (newState == 6 && (function = this.callback) != null) {
            function.invoke(Integer.valueOf(newState));
        }
    }

    public PageStateListener(Function1<? super Integer, Unit> callback) {
        this.callback = (Function1<Integer, Unit>) callback;
    }
}
