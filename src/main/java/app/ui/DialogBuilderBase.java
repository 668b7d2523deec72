/*
 * Holds the settings a dialog builder collects before building: message, title, cancelable flag,
 * and show, cancel, dismiss and window-focus listeners. Setters only store values, and cancelable
 * starts as true. The resource-id setters resolve strings through the context and pass them to the
 * overridable text setters, so a subclass override also applies to text given by resource id.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public abstract class DialogBuilderBase<T extends DialogBuilderBase<T, U>, U> {
    public final Context context;
    public CharSequence message;
    public DialogInterface.OnDismissListener onDismiss;
    public DialogInterface.OnCancelListener onCancel;
    public CharSequence title;
    public WindowFocusListener windowFocusListener;
    public boolean cancelable;
    public DialogInterface.OnShowListener onShow;

    public DialogBuilderBase(Context context) {
        this.context = context;
        this.cancelable = true;
    }

    public final void setMessageRes(int resId) {
        setMessage(this.context.getString(resId));
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * Each listener setter wraps the Kotlin function in a listener adapter. Calling a setter again
     * replaces the stored listener instead of adding another one.
     */
    public final void setOnCancelListener(Function1 listener) {
        this.onCancel = new CancelListener2(listener, 10);
    }

    public final void setOnDismissListener(Function1 listener) {
        this.onDismiss = new DismissListener9(listener, 30);
    }

    public final void setOnShowListener(Function1 listener) {
        this.onShow = new OnShowFunctionListener(listener);
    }

    public final void setTitleRes(int resId) {
        setTitle(this.context.getString(resId));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
