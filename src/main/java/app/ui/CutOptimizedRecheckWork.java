/*
 * Rechecks the cut-segment cache for a stored Intent during media-to-segment conversion, as a
 * two-argument suspendable task. invoke creates a fresh instance tied to the completion and runs
 * invokeSuspend with Unit. invokeSuspend brackets the recheck with begin and end trace markers and
 * returns Unit.
 */
package app.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$mediaToSegment$2$1", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class CutOptimizedRecheckWork extends _0mlP implements Function2 {

    // Intent forwarded to recheckCache; carried into each copy create builds.
    public final Intent intent;

    public CutOptimizedRecheckWork(Intent intent, _03KS<? super CutOptimizedRecheckWork> completion) {
        super(2, (_03KS) completion);
        this.intent = intent;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // The value argument is dropped; only the completion is new.
        return (_03KS) new CutOptimizedRecheckWork(intent, (_03KS) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((CutOptimizedRecheckWork) (Object) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.mediaToSegment$2$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        CutSegmentCache.INSTANCE.recheckCache(intent);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.mediaToSegment$2$1");
        return unit;
    }
}
