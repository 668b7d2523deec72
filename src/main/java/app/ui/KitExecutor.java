/*
 * Provides a handler bound to the main looper and a helper that wraps a Kotlin function in
 * SafeRunnable. The helper submits that runnable to the executor chosen for
 * ConnectionMode.Sequence.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class KitExecutor {
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    @StrategyMarker
    public static void runSequence(Function0 function0) {
        TaskExecutors.executorFor(ConnectionMode.Sequence).submit(new SafeRunnable(function0));
    }
}
