/*
 * Handles a dialog cancel by setting a shared boolean flag and then completing two signals with
 * null. Code waiting on either signal resumes and can read the flag to learn that the dialog was
 * cancelled.
 */
package app.ui;

import android.content.DialogInterface;

// Listener implementation
public final class CancelFlagListener implements DialogInterface.OnCancelListener {
    public final BooleanHolder cancelFlag;
    public final CompletableSignal<Boolean> deferred;
    public final CompletableSignal<Boolean> otherDeferred;

    // Constructor
    public CancelFlagListener(BooleanHolder booleanHolder, CompletableSignalImpl deferred, CompletableSignalImpl deferred2) {
        this.cancelFlag = booleanHolder;
        this.deferred = deferred;
        this.otherDeferred = deferred2;
    }

    // onCancel implementation
    @Override
    public final void onCancel(DialogInterface dialog) {
        // Set before the signals complete, so any waiter that resumes already sees true.
        cancelFlag.element = true;
        this.deferred.complete(null);
        this.otherDeferred.complete(null);
    }
}
