/*
 * Passes a switch's new checked state to a receiver, and kind decides which kind of receiver it
 * is. For kinds 0, 1 and 5, callback is cast to a Kotlin Function1 and called with the state. For
 * kinds 2, 3 and 4, it is cast to BooleanHolder and its element field is overwritten.
 * onCheckedChanged picks the static helper by kind. Any other kind value makes a change do
 * nothing. The caller must pass a callback whose runtime type matches the kind, or the cast throws
 * ClassCastException on the first toggle.
 */
package app.ui;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction and read on every change. Values 0 to 5 pick a helper, and anything
     * else is a silent no-op.
     */
    public final int kind;

    /**
     * Declared as Object because its required type depends on kind: a Function1 for 0, 1 and 5,
     * and a BooleanHolder for 2, 3 and 4.
     */
    public Object callback;

    public SwitchChangeListener(Object callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * None of the helpers reads buttonView. Only the new state reaches the receiver.
     */
    public static final void invokeCallback(SwitchChangeListener listener, CompoundButton buttonView, boolean isChecked) {
        final Function1 f = (Function1) listener.callback;
        // isChecked is boxed to Boolean for the call.
        f.invoke(isChecked);
    }

    public static final void invokeCallbackSecond(SwitchChangeListener listener, CompoundButton buttonView, boolean isChecked) {
        final Function1 f = (Function1) listener.callback;
        f.invoke(isChecked);
    }

    public static final void setElementFirst(SwitchChangeListener listener, CompoundButton buttonView, boolean isChecked) {
        // The latest state is stored so that other code holding the same BooleanHolder can read it
        // later. For example, turning the switch off leaves element false until the next change.
        final BooleanHolder r = (BooleanHolder) listener.callback;
        r.element = isChecked;
    }

    public static final void setElementSecond(SwitchChangeListener listener, CompoundButton buttonView, boolean isChecked) {
        final BooleanHolder r = (BooleanHolder) listener.callback;
        r.element = isChecked;
    }

    public static final void setElementThird(SwitchChangeListener listener, CompoundButton buttonView, boolean isChecked) {
        final BooleanHolder r = (BooleanHolder) listener.callback;
        r.element = isChecked;
    }

    public static final void invokeCallbackThird(SwitchChangeListener listener, CompoundButton buttonView, boolean isChecked) {
        final Function1 f = (Function1) listener.callback;
        f.invoke(isChecked);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For example, kind 3 with isChecked true sets the holder's element to true, and kind 5
        // calls the function with Boolean.TRUE.
        switch (kind) {
            case 0:
                invokeCallback(this, buttonView, isChecked);
                break;
            case 1:
                invokeCallbackSecond(this, buttonView, isChecked);
                break;
            case 2:
                setElementFirst(this, buttonView, isChecked);
                break;
            case 3:
                setElementSecond(this, buttonView, isChecked);
                break;
            case 4:
                setElementThird(this, buttonView, isChecked);
                break;
            case 5:
                invokeCallbackThird(this, buttonView, isChecked);
                break;
        }
    }
}
