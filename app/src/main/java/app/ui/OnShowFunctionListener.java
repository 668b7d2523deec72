/*
 * Adapts a Kotlin one-argument function into a dialog show listener: when a dialog is shown, it is
 * passed to the function and the result is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnShowFunctionListener implements DialogInterface.OnShowListener {
    public final Function1<Object, Unit> callback;

    public OnShowFunctionListener(Function1<Object, Unit> listener) {
        this.callback = listener;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.callback.invoke(dialog);
    }
}
