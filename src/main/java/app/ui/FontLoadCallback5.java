/*
 * Font load callback that applies a loaded typeface to an input view. It holds the view only
 * weakly, and the action type chosen at construction decides what happens on load.
 */
package app.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.zenlafen.base.log.LynxLog;

import java.lang.ref.WeakReference;

public final class FontLoadCallback5 implements FontLoadCallback4 {
    public final WeakReference<LynxBaseInputView> viewRef;
    public final int actionType;

    public FontLoadCallback5(LynxBaseInputView lynxBaseInputView, int i) {
        // A weak reference keeps a pending font load from holding the view in memory; if the view
        // is collected, the callback does nothing.
        this.viewRef = new WeakReference<>(lynxBaseInputView);
        this.actionType = i;
    }

    @Override
    public final void onFontLoaded(Typeface typeface, int i) {
        LynxBaseInputView lynxBaseInputView = viewRef.get();
        if (lynxBaseInputView == null) {
            return;
        }
        LynxLog.i("LynxBaseInputView", "font-face is loaded successfully");
        int i2 = actionType;
        // Action 0 sets the typeface with style i on the view's LL text view. Action 1 calls
        // LJJJJLI. Any other value only logs.
        if (i2 == 0) {
            TextView textView = lynxBaseInputView.LL;
            textView.setTypeface(Typeface.create(typeface, i));
        } else if (i2 == 1) {
            lynxBaseInputView.LJJJJLI();
        }
    }
}
