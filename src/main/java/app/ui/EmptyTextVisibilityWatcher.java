/*
 * Reacts to each text change by setting a view's visibility and then forwarding the new text to an
 * optional callback. The before-change and after-change hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class EmptyTextVisibilityWatcher implements TextWatcher {

    public final Function1<CharSequence, Unit> callback;
    public final View view;

    public EmptyTextVisibilityWatcher(LiveIconView view2, Function1 function1) {
        this.view = view2;
        this.callback = function1;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z = true;
        // Null text, or text for which a0.LJJJ returns true, counts as empty.
        if (charSequence == null || a0.LJJJ(charSequence)) {
            z = false;
        }
        int i4 = 0;
        if (!z) {
            // An empty value becomes 8, which is View.GONE; other text keeps 0, which is
            // View.VISIBLE.
            i4 = 8;
        }
        ViewUtils5.applyVisibilityFirst(i4, this.view);
        Function1<CharSequence, Unit> function1 = this.callback;
        // The callback is optional and is called after the visibility update, with the same text,
        // including null.
        if (function1 != null) {
            function1.invoke(charSequence);
        }
    }
}
