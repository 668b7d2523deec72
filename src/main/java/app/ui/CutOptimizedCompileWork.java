/*
 * Rechecks the cut-segment cache for a stored Intent as part of compiling for the pro editor,
 * wrapped as a two-argument suspendable task. invoke creates a new instance for the completion
 * through create and runs invokeSuspend with Unit. invokeSuspend places the recheck between begin
 * and end trace markers and returns Unit.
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

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$compileForEditorPro$1$videoSegments$1$1", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class CutOptimizedCompileWork extends _0mlP implements Function2 {

    // Intent handed to recheckCache; every instance built by create reuses it.
    public final Intent intent;

    public CutOptimizedCompileWork(Intent intent, _03KS<? super CutOptimizedCompileWork> completion) {
        super(2, (_03KS) completion);
        this.intent = intent;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // Only the completion changes between copies; the value argument goes unused.
        return (_03KS) new CutOptimizedCompileWork(intent, (_03KS) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((CutOptimizedCompileWork) (Object) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro$1$videoSegments$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        CutSegmentCache.INSTANCE.recheckCache(intent);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro$1$videoSegments$1$1");
        return unit;
    }
}
