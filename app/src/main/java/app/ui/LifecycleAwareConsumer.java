/*
 * Consumer that runs a Kotlin callback on each received value, with trace begin and end markers
 * around the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleAwareConsumer<T> implements Consumer2 {
    public final Function1<T, Unit> action;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LifecycleAwareObserver@3e3d.sourceObserver$1");
        // If the action throws, the end marker below is never reached.
        this.action.invoke((T) obj);
        TraceLogger.end("LifecycleAwareObserver@3e3d.sourceObserver$1");
    }

    public LifecycleAwareConsumer(Function1<? super T, Unit> function1) {
        this.action = (Function1<T, Unit>) function1;
    }
}
