/*
 * Coroutine body that passes its ValueObserver to LiveEvent.LIZIZ once, between trace markers, and
 * returns Unit without suspending. It is the counterpart of ObserveLiveEventJob, which passes its
 * observer to LJIIIIZZ. create copies the event and observer into a fresh instance per
 * continuation, and invoke runs that instance with Unit.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.bytedance.als.FlowLiveEventKt$asFlow$1$2", f = "FlowLiveEvent.kt", l = {}, m = "invokeSuspend")
public final class RemoveLiveEventObserverJob extends _0mlP implements Function2 {
    public final LiveEvent<Object> event;
    public final ValueObserver<Object> observer;

    public RemoveLiveEventObserverJob(LiveEvent<Object> liveEvent, ValueObserver<Object> valueObserver, _03KS<? super RemoveLiveEventObserverJob> continuation) {
        super(2, (_03KS) continuation);
        this.event = liveEvent;
        this.observer = valueObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveLiveEventObserverJob) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new RemoveLiveEventObserverJob(this.event, this.observer, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowLiveEventKt@69a7.asFlow$1$2");
        _07td.LJFF();
        // A failure resume is rethrown before the observer reaches LIZIZ.
        ResultUtils.throwOnFailure(obj);
        // Must be the same observer instance that ObserveLiveEventJob passed in.
        this.event.LIZIZ(this.observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowLiveEventKt@69a7.asFlow$1$2");
        return unit;
    }
}
