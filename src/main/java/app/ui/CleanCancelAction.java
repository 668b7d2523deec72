/*
 * Click handler for the cleaning dialog's cancel button, holding the three byte counts it reports
 * when the user cancels.
 */
package app.ui;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CleanCancelAction extends Lambda implements Function1 {
    public final long requiredBytes;
    public final long freeBytes;
    public final long totalBytes;

    public CleanCancelAction(long j, long j2, long j3) {
        super(1);
        this.requiredBytes = j;
        this.freeBytes = j2;
        this.totalBytes = j3;
    }

    @Override
    public Object invoke(Object obj) {
        // Dismisses and closes the dialog and clears the running flag, then starts a
        // CLICK_CANCEL_CLEAN_LOADING clean request with threshold and reclaim bytes passed as
        // zero.
        Dialog dialog = (Dialog) obj;
        dialog.dismiss();
        DialogUtils.closeDialog(dialog);
        StorageCleanState.running = false;
        StorageCleanState.startClean(CleanStorageType.CLICK_CANCEL_CLEAN_LOADING, this.requiredBytes, this.freeBytes, this.totalBytes, 0L, 0L, false, false, false, 768);
        return Unit.INSTANCE;
    }
}
