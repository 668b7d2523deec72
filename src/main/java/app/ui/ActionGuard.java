/*
 * Reference-counted guard for a UI action. It holds a count fixed at construction, an optional
 * cancel callback, pending callbacks and an optional progress dialog task.
 * ActionGuardRegistry.release tears these down once the count reaches zero.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionGuard {
    public Function0<Unit> cancelAction;
    public final boolean enabled;
    public final AtomicInteger refCount;
    public final List<Function0<Unit>> pendingCallbacks = new ArrayList();
    public DialogShower3 progressTask;

    public ActionGuard(boolean z, int i) {
        this.enabled = z;
        this.refCount = new AtomicInteger(i);
    }

    /**
     * Dismisses through the progress task only when a task is present and it reports its dialog as
     * not showing. With no task, this does nothing.
     */
    public final void cancelProgress() {
        DialogShower3 dialogShower3 = this.progressTask;
        if (dialogShower3 != null && !dialogShower3.isDialogShowing()) {
            DialogDismisser dialogDismisser = this.progressTask;
            if (dialogDismisser != null) {
                dialogDismisser.dismiss();
            }
        }
    }
}
