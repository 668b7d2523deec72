/*
 * Each run shows the keyboard once and posts a new task on the edit text after interval ms, with
 * attempt raised by one. With attempt 1 and maxAttempts 3, attempts 1, 2 and 3 run, and the third
 * posts nothing because 4 exceeds 3. The chain stops early once the view's keyboardRestored flag
 * is true.
 */
package app.ui;

import android.widget.EditText;

import com.bytedance.bpea.transmit.hook.HandlerHook;

// Shows the soft keyboard again and reschedules itself until the view reports it restored or the attempts run out
public final class KeyboardRestoreTask implements Runnable {
    public final BlockWordBasicView view;
    public final EditText editText;
    public final long interval;
    public final int attempt;
    public final int maxAttempts;

    public KeyboardRestoreTask(BlockWordBasicView blockWordBasicView, EditText editText, long j, int i, int i2) {
        this.view = blockWordBasicView;
        this.editText = editText;
        this.interval = j;
        this.attempt = i;
        this.maxAttempts = i2;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("BlockWordView@4f61.tryRestoreSoftKeyboard$1");
        try {
            if (!this.view.keyboardRestored) {
                LiveUtilsKt.showKeyboard(this.editText);
                BlockWordBasicView basicView = this.view;
                EditText text = this.editText;
                long delay = this.interval;
                int nextAttempt = this.attempt + 1;
                int max = this.maxAttempts;
                // A null edit text ends the chain, since the next task is posted through it.
                if (nextAttempt <= max && text != null) {
                    HandlerHook.viewPostDelay(text, new KeyboardRestoreTask(basicView, text, delay, nextAttempt, max), delay);
                }
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter5 accepts as recoverable are swallowed, so a failing
            // attempt ends the chain quietly; others are rethrown.
            if (!ExceptionFilter5.isRecoverable(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("BlockWordView@4f61.tryRestoreSoftKeyboard$1");
    }
}
