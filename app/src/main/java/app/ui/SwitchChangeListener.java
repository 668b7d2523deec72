package app.ui;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

/**
 * Passes the switch state on. Kinds 0, 1 and 5 expect callback to be a Function1 taking a Boolean;
 * kinds 2, 3 and 4 expect a BooleanHolder.
 */
public class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public Object callback;

    public SwitchChangeListener(Object callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public static final void invokeCallback(SwitchChangeListener listener, CompoundButton b, boolean z) {
        final Function1 f = (Function1) listener.callback;
        // z is boxed to Boolean for the call.
        f.invoke(z);
    }

    public static final void invokeCallbackSecond(SwitchChangeListener listener, CompoundButton b, boolean z) {
        final Function1 f = (Function1) listener.callback;
        f.invoke(z);
    }

    public static final void setElementFirst(SwitchChangeListener listener, CompoundButton b, boolean z) {
        final BooleanHolder r = (BooleanHolder) listener.callback;
        // Only stores the state; nothing is notified, so readers must check element themselves.
        r.element = z;
    }

    public static final void setElementSecond(SwitchChangeListener listener, CompoundButton b, boolean z) {
        final BooleanHolder r = (BooleanHolder) listener.callback;
        r.element = z;
    }

    public static final void setElementThird(SwitchChangeListener listener, CompoundButton b, boolean z) {
        final BooleanHolder r = (BooleanHolder) listener.callback;
        r.element = z;
    }

    public static final void invokeCallbackThird(SwitchChangeListener listener, CompoundButton b, boolean z) {
        final Function1 f = (Function1) listener.callback;
        f.invoke(z);
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean z) {
        // Kinds outside 0–5 ignore the change.
        switch (kind) {
            case 0:
                invokeCallback(this, b, z);
                break;
            case 1:
                invokeCallbackSecond(this, b, z);
                break;
            case 2:
                setElementFirst(this, b, z);
                break;
            case 3:
                setElementSecond(this, b, z);
                break;
            case 4:
                setElementThird(this, b, z);
                break;
            case 5:
                invokeCallbackThird(this, b, z);
                break;
        }
    }
}
