/*
 * Coroutine body that passes its ValueObserver to LiveEvent.LJIIIIZZ once, between trace markers,
 * and returns Unit without suspending. RemoveLiveEventObserverJob passes the same kind of observer
 * to LIZIZ. create copies the event and observer into a fresh instance for each continuation, and
 * invoke starts that copy with Unit.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.bytedance.als.FlowLiveEventKt$asFlow$1$1", f = "FlowLiveEvent.kt", l = {}, m = "invokeSuspend")
public final class ObserveLiveEventJob extends _0mlP implements Function2 {
    public final LiveEvent<Object> event;
    public final ValueObserver<Object> observer;

    public ObserveLiveEventJob(LiveEvent<Object> liveEvent, ValueObserver<Object> valueObserver, _03KS<? super ObserveLiveEventJob> continuation) {
        super(2, (_03KS) continuation);
        this.event = liveEvent;
        this.observer = valueObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is discarded. Only the continuation is carried into the new instance.
        return ((ObserveLiveEventJob) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ObserveLiveEventJob(this.event, this.observer, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowLiveEventKt@69a7.asFlow$1$1");
        _07td.LJFF();
        // A failure resume rethrows before the observer is handed to the event.
        ResultUtils.throwOnFailure(obj);
        this.event.LJIIIIZZ(this.observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowLiveEventKt@69a7.asFlow$1$1");
        return unit;
    }
}
