/*
 * Routes a view's attach and detach callbacks to one of two handler pairs chosen by the kind given
 * at construction, casting target to the type that pair expects. Kind 0 registers the holder's
 * exposureHelper with NetworkMonitor on attach and unregisters it on detach, so registration lasts
 * only while the view is in a window. Kind 1 does nothing on attach and removes target as an
 * AccountChangeListener on detach. Any other kind ignores both callbacks.
 */
package app.ui;

import android.view.View;

public class AttachStateDispatcher2 implements View.OnAttachStateChangeListener {
    public final int kind;
    /**
     * Must be an AwemeHolder2 for kind 0 and an AccountChangeListener for kind 1; in the kind 1
     * detach path a wrong type is caught by the try below.
     */
    public Object target;

    public AttachStateDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                onAttachedRegister((AttachStateDispatcher2) this, view);
                return;
            case 1:
                onAttachedNoop((AttachStateDispatcher2) this, view);
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                onDetachedUnregister((AttachStateDispatcher2) this, view);
                return;
            case 1:
                onDetachedRemoveListener((AttachStateDispatcher2) this, view);
                return;
            default:
                return;
        }
    }

    /**
     * exposureHelper is read again on each attach, so repeated attach and detach cycles register
     * and unregister it once per cycle.
     */
    public static final void onAttachedRegister(AttachStateDispatcher2 attachStateDispatcher2, View view) {
        AwemeHolder2 holder = (AwemeHolder2) attachStateDispatcher2.target;
        NetworkMonitor.INSTANCE.register(holder.exposureHelper);
    }

    public static final void onAttachedNoop(AttachStateDispatcher2 attachStateDispatcher2, View view) {
    }

    public static final void onDetachedUnregister(AttachStateDispatcher2 attachStateDispatcher2, View view) {
        AwemeHolder2 holder = (AwemeHolder2) attachStateDispatcher2.target;
        NetworkMonitor.INSTANCE.unregister(holder.exposureHelper);
    }

    public static final void onDetachedRemoveListener(AttachStateDispatcher2 attachStateDispatcher2, View view) {
        // Any Throwable from the lookup, cast or removal is discarded, so detaching never throws
        // into the view system.
        try {
            AccountServices.get().remove((AccountChangeListener) attachStateDispatcher2.target);
        } catch (Throwable unused) {
        }
    }
}
