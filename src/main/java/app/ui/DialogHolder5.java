/*
 * Base wrapper that implements DialogInterface around a platform Dialog, which subclasses supply
 * through getDialog. The constructor copies the context and listeners from a builder.
 * setupListeners then installs dismiss and cancel listeners, an on-show delegate when a show
 * listener exists, and a wrapper around the window's existing callback that holds the focus
 * listener. showDialog and show both display the dialog and register it with the popup monitor,
 * but in opposite orders; dismiss and closeWith record a result before dismissing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

public abstract class DialogHolder5<T extends DialogBuilderBase<T, ?>> implements DialogInterface {

    public final Context context;
    public final DialogInterface.OnDismissListener dismissListener;
    public final DialogInterface.OnCancelListener onCancelListener;
    public final DialogInterface.OnShowListener onShowListener;
    public final WindowFocusCallback windowFocusListener;

    public final CoinTheme dialogManager;
    
    /**
     * Holds the value passed to closeWith; dismiss stores null here.
     */
    public Object dismissResult;

    public DialogHolder5(T builder) {
        Context context = builder.context;
        
        this.dialogManager = new CoinTheme(context);
        
        this.context = builder.context;
        // The focus listener comes from the builder's field named title.
        this.windowFocusListener = builder.title;
        this.dismissListener = builder.dismissListener;
        this.onCancelListener = builder.onCancelListener;
        this.onShowListener = builder.onShowListener;
    }

    public abstract Dialog getDialog();

    public final void closeWith(Object obj) {
        this.dismissResult = obj;
        // Any exception raised while dismissing is swallowed, but dismissResult has already been
        // set by then.
        try {
            ViewUtils5.dismissSafely(this.getDialog());
        }
        catch (Exception ex) {
        }
    }

    /**
     * getDialog must return a non-null dialog here, because every step calls methods on it.
     */
    public final void setupListeners() {
        DialogInterface.OnDismissListener dismissListener = new DismissListener22(this, 16);
        this.getDialog().setOnDismissListener(dismissListener);
        
        DialogInterface.OnCancelListener onCancel = new SheetCancelListener3(this, 10);
        this.getDialog().setOnCancelListener(onCancel);
        
        if (this.onShowListener != null) {
            // The delegate is installed only when a show listener exists, and it passes this
            // holder to that listener.
            DialogInterface.OnShowListener onShow = new DialogOnShowDelegate((DialogHolder5<DialogBuilderBase<Object, ?>>) (DialogHolder5) this);
            this.getDialog().setOnShowListener(onShow);
        }
        
        WindowFocusCallback listener = this.windowFocusListener;
        if (listener != null) {
            Dialog dialog = this.getDialog();
            Window window = dialog.getWindow();
            // The wrapper receives the window's current callback. A dialog with no window skips
            // the focus setup entirely.
            if (window != null) {
                Window.Callback currentCallback = window.getCallback();
                WindowCallbackWrapper wrapper = new WindowCallbackWrapper(currentCallback);
                wrapper.focusListener = listener;
                window.setCallback(wrapper);
            }
        }
    }

    public final Dialog showDialog() {
        // This method registers with the monitor before showing the dialog, while show does the
        // same two steps in the reverse order.
        PopupMonitorServiceImpl.monitorTuxDialog(this);
        
        Dialog dialog = this.getDialog();
        ViewUtils5.showSafely(dialog);
        
        Dialog dialogOrScrollView = this.getDialog();
        return dialogOrScrollView;
    }

    @Override
    public final void cancel() {
        Dialog dialog = this.getDialog();
        // cancel calls the dialog directly, so dismissResult is left unchanged, unlike dismiss,
        // which passes through closeWith.
        dialog.cancel();
    }

    @Override
    public final void dismiss() {
        this.closeWith(null);
    }

    public final void show() {
        ViewUtils5.showSafely(this.getDialog());
        PopupMonitorServiceImpl.monitorTuxDialog(this);
    }
}
