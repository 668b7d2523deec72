package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for OSPLogger.logChunkDuration that runs the given action. */
@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.OSPLogger$logChunkDuration$1", f = "OSPLogger.kt", l = {}, m = "invokeSuspend")
public final class ChunkDurationAction extends _0mlP implements Function2 {

    public final Function0<Unit> action;

    public ChunkDurationAction(Function0<Unit> action,
                               _03KS<? super ChunkDurationAction> c) {
        // Arity 2 matches the Function2 invoke.
        super(2, (_03KS) c);
        this.action = action;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new ChunkDurationAction(action, (_03KS<? super ChunkDurationAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Each call builds a new instance through create rather than reusing this one.
        return ((ChunkDurationAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The label must match the end call exactly, or the span stays open in traces.
        TraceLogger.begin("OSPLogger@ccb9.logChunkDuration$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        action.invoke();
        TraceLogger.end("OSPLogger@ccb9.logChunkDuration$1");
        return Unit.INSTANCE;
    }
}
