/*
 * Content observer that reacts to the first change only. While the waiting continuation is still
 * active, it launches a coroutine that runs the given function for that continuation, then
 * unregisters itself. The handler passed to the super constructor decides which thread onChange
 * runs on.
 */
package app.ui;

import android.content.ContentResolver;
import android.database.ContentObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function1;

public final class OneShotContentObserver extends ContentObserver {
    public final ResumableContinuation<Object> continuation;
    public final ContentResolver resolver;
    public final Function1<Continuation<Object>, Object> function;

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // A cancelled or already resumed continuation is left alone: the change launches nothing
        // and the observer stays registered.
        if (continuation.isActive()) {
            CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.dispatcher, null, new AwaitChangeObserverContinuation(function, continuation, null), 2);
            resolver.unregisterContentObserver(this);
        }
    }

    public OneShotContentObserver(ResumableContinuationImpl continuation, ContentResolver resolver, Function1 function, BPEAHandler handler) {
        super(handler);
        this.continuation = continuation;
        this.resolver = resolver;
        this.function = function;
    }
}
