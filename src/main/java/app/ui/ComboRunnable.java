/*
 * Wraps a combo callback as a Runnable that reports the receiver id and the combo count current at
 * run time, inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComboRunnable implements Runnable {
    public final Function2<Long, Integer, Unit> callback;
    public final long receiverId;
    public final GiftComboView comboView;

    public ComboRunnable(Function2<? super Long, ? super Integer, Unit> function, long receiverId, GiftComboView comboView) {
        this.callback = (Function2<Long, Integer, Unit>) function;
        this.receiverId = receiverId;
        this.comboView = comboView;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ComboViewHelperKt@8b5e.runCombo$1");
        try {
            // The count is read when the runnable runs, not when it is built, so it reflects every
            // tap made before then.
            callback.invoke(receiverId, comboView.getComboCount());
        } catch (Throwable e) {
            // Only throwables that the filter does not handle are rethrown, and then the trace end
            // call is skipped.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("ComboViewHelperKt@8b5e.runCombo$1");
    }
}
