/*
 * On dialog dismissal, logs a panel-close event through ShareHelper2 unless the shared
 * BooleanHolder says the close was already handled. It then disposes the held subscription if it
 * is still live.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissCallback4 implements DialogInterface.OnDismissListener {
    /**
     * Shared flag that is read only at dismiss time, so code that sets it must do so before the
     * dialog closes.
     */
    public final BooleanHolder handled;
    public final String source;
    public final boolean reportFlag;
    public final DisposableTask subscription;

    public DismissCallback4(BooleanHolder booleanHolder, String str, boolean z, DisposableSubscription disposable) {
        this.handled = booleanHolder;
        this.source = str;
        this.reportFlag = z;
        this.subscription = disposable;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!this.handled.element) {
            ShareHelper2.logPanelClose(this.source, 1, this.reportFlag);
        }
        // A null subscription and one that is already disposed are both skipped.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }
}
