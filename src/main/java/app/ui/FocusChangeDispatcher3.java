/*
 * Routes focus changes to one of two bodies that forward hasFocus to a Kotlin Function1 held by
 * target. Either body skips the call when the function or its holder is null.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One listener shared by several views; kind selects which focus body runs.
public class FocusChangeDispatcher3 implements View.OnFocusChangeListener {
    public final int kind;
    public Object target;
    public FocusChangeDispatcher3(Object _target, int _kind) { kind = _kind; target = _target; }

    public static final void onFocusChange$0(FocusChangeDispatcher3 __self, View view, boolean hasFocus) {
        ClickListener5 listener = (ClickListener5)__self.target;
        // The function is read from the config on every focus change, so replacing it later takes
        // effect without re-registering.
        Function1 focusListener = listener.clickConfig.focusListener;
        if(focusListener != null) {
            focusListener.invoke(hasFocus);
        }

    }

    public static final void onFocusChange$1(FocusChangeDispatcher3 __self, View view, boolean hasFocus) {
        FocusHostWrapper host = (FocusHostWrapper)__self.target;
        // The holder and its callback may both be null; either case drops the event.
        FocusCallbackHolder holder = host.focusCallbackHolder;
        if(holder != null) {
            Function1<Boolean, Unit> onFocusChanged = holder.onFocusChanged;
            if(onFocusChanged != null) {
                onFocusChanged.invoke(hasFocus);
            }

        }
    }


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Any kind other than 0 or 1 drops the focus event.
        switch (kind) {
          case 0: onFocusChange$0(this, v, hasFocus); break;
          case 1: onFocusChange$1(this, v, hasFocus); break;
        }
    }

}
