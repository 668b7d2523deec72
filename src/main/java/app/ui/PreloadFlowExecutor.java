/*
 * Starts every task of a PreloadGroup as a separate launch in the coroutine scope it is created
 * with. create makes a new executor for the group and stores its first argument as scope.
 * invokeSuspend casts that scope to _02mF, walks group.tasks and hands each task, together with
 * the group, to a MinisPreloadExecuteContinuation passed to _0nC6.LIZIZ.
 */
package app.ui;

import java.util.Iterator;

import X._02mF;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import X._0nC6;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.minis.performance.MinisPreloadWorkFlow$generateFlow$1$execute$1", f = "MinisPreloadWorkFlow.kt", l = {}, m = "invokeSuspend")
public final class PreloadFlowExecutor extends _0mlP implements Function2 {
    public final PreloadGroup group;
    // Only create sets this field; an executor built directly through the constructor has a null
    // scope when invokeSuspend reads it.
    public Object scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MinisPreloadWorkFlow@4198.generateFlow$1$execute$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        _02mF coroutineScope = (_02mF) this.scope;
        PreloadGroup preloadGroup = this.group;
        // An empty tasks list launches nothing, and the step still returns Unit.
        Iterator<PreloadTask> iterator = preloadGroup.tasks.iterator();
        // Launch each preload task in its own coroutine.
        while (iterator.hasNext()) {
            _0nC6.LIZIZ(coroutineScope, null, null, new MinisPreloadExecuteContinuation(iterator.next(), preloadGroup, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MinisPreloadWorkFlow@4198.generateFlow$1$execute$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PreloadFlowExecutor) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PreloadFlowExecutor(PreloadGroup preloadGroup, _03KS<? super PreloadFlowExecutor> continuation) {
        super(2, (_03KS) continuation);
        this.group = preloadGroup;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        PreloadFlowExecutor executor = new PreloadFlowExecutor(this.group, (_03KS) continuation);
        executor.scope = obj;
        return (_03KS<Unit>) (_03KS) executor;
    }
}
