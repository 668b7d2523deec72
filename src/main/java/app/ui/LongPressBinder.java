/*
 * Wires long-press handling onto a view in one call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Binds a long-press touch listener that reports press state changes */
public final class LongPressBinder {
    public static final int NO_DELAY = 0;

    public static void bindLongPress(View view, Function0<Unit> action, Function1<? super Boolean, Unit> stateChange) {
        Function0<Unit> waitLongPress = action;
        Context context = view.getContext();
        // stateChange must be non-null, since ActionLongPressTouchListener invokes it on every
        // press change without a check.
        LongPressFunctionListener listener = new LongPressFunctionListener(context, stateChange);
        listener.zeroArgCallback = new ZeroArgCallbackAdapter(waitLongPress);
        // A non-null delegate means ACTION_DOWN, moves and quick releases are forwarded;
        // setOnTouchListener replaces any touch listener already on the view.
        listener.delegateListener = NoOpTouchListener.INSTANCE;
        view.setOnTouchListener(listener);
    }
}
