/*
 * Coroutine body that applies one action to every observer currently registered in an
 * ImListenerDispatcher. The dispatcher and the action are captured at construction and passed into
 * each copy that create makes for a new continuation. invoke builds such a copy and runs it at
 * once with Unit.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(c = "com.bytedance.ies.im.core.core.GlobalMsgObserverDispatcher$notifyObservers$1", f = "GlobalMsgObserverDispatcher.kt", l = {}, m = "invokeSuspend")
public final class GlobalMsgObserverNotifier extends SuspendLambda implements Function2 {
    // Applied to each observer in turn; its Unit result is discarded.
    public final Function1<ChatObserver, Unit> action;
    public final ImListenerDispatcher holder;

    public GlobalMsgObserverNotifier(ImListenerDispatcher imListenerDispatcher, Function1<? super ChatObserver, Unit> function1, Continuation<? super GlobalMsgObserverNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.holder = imListenerDispatcher;
        this.action = (Function1<ChatObserver, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GlobalMsgObserverNotifier(this.holder, this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GlobalMsgObserverDispatcher@cfc6.notifyObservers$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        // Iterating a CopyOnWriteArraySet walks a snapshot, so observers added or removed by the
        // action during the loop do not change this pass, and no ConcurrentModificationException
        // arises. An empty set runs the action zero times.
        for (Object obj2 : (CopyOnWriteArraySet) this.holder.observers.getValue()) {
            ((Function1) this.action).invoke(obj2);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("GlobalMsgObserverDispatcher@cfc6.notifyObservers$1");
        return unit2;
    }
}
