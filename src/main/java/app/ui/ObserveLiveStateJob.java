package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adds the observer to the live state with observeForever. RemoveLiveStateObserverJob takes it off
 * again.
 */
@_0myo(c = "com.bytedance.als.FlowLiveStateKt$asFlow$1$1", f = "FlowLiveState.kt", l = {}, m = "invokeSuspend")
public final class ObserveLiveStateJob extends _0mlP implements Function2 {
    public final LiveDataSourceAdapter liveState;
    public final ValueObserver observer;

    public ObserveLiveStateJob(LiveDataSourceAdapter liveDataSourceAdapter, ValueObserver valueObserver, _03KS continuation) {
        super(2, continuation);
        this.liveState = liveDataSourceAdapter;
        this.observer = valueObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveLiveStateJob) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ObserveLiveStateJob(this.liveState, this.observer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowLiveStateKt@d878.asFlow$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // RemoveLiveStateObserverJob must be given this same observer instance to undo this call.
        this.liveState.observeForever(this.observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowLiveStateKt@d878.asFlow$1$1");
        return unit;
    }
}
