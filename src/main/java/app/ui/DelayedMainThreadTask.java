/*
 * Completion callback that sets the panel's progress bar to the stored value. It then posts the
 * stored callback, wrapped as an IndexedRunnable with index 20, to run 500 ms later.
 */
package app.ui;

import runnables.IndexedRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedMainThreadTask implements CompletionCallback5 {
    public final GiftChallengePanel panel;
    public final long value;
    public final Function0<Unit> callback;

    public DelayedMainThreadTask(GiftChallengePanel giftChallengePanel, long j, Function0<Unit> function0) {
        this.panel = giftChallengePanel;
        this.value = j;
        this.callback = function0;
    }

    @Override
    public final void onComplete() {
        // The progress is set right away, before the delayed callback is scheduled.
        this.panel.progressBar.setProgress(this.value);
        // A fresh handler on the main looper is built for each completion.
        ViewUtils5.postDelayed(500L, new BPEAHandler(Looper.getMainLooper()), new IndexedRunnable(this.callback, 20));
    }
}
