/*
 * Zero-argument function reference whose invoke clears focus on the receiver, which must be a View
 * or the cast throws ClassCastException. The constructor passes arity 0, the receiver,
 * AndroidComposeView as owner, and the onClearFocusForOwner name and signature to the base.
 */
package app.ui;

import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFocusForOwnerFunction extends FunctionReferenceBase implements Function0 {
    public ClearFocusForOwnerFunction(Object obj) {
        super(0, obj, AndroidComposeView.class, "onClearFocusForOwner", "onClearFocusForOwner()V", 0);
    }

    @Override
    public final Object invoke() {
        View view = (View) this.receiver;
        // Focus is cleared when the view itself is focused or when any of its descendants holds
        // focus.
        if (view.isFocused() || view.hasFocus()) {
            view.clearFocus();
        } else if (view.hasFocus()) {
            View findFocus = view.findFocus();
            if (findFocus != null) {
                findFocus.clearFocus();
            }
            view.clearFocus();
        }
        return Unit.INSTANCE;
    }
}
