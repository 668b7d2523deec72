/*
 * Rechecks the cut-segment cache for one stored Intent, packaged as a two-argument suspendable
 * task. invoke makes a fresh instance through create, bound to the given completion, and
 * immediately runs invokeSuspend on it with Unit. invokeSuspend wraps the single recheckCache call
 * in begin and end trace markers and returns Unit.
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

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.autocut.AutoCutAlbumHelper$createMultiEditStatusRecordData$videoSegments$1$1", f = "AutoCutAlbumHelper.kt", l = {}, m = "invokeSuspend")
public final class AutoCutRecheckWork extends _0mlP implements Function2 {

    // The Intent passed to recheckCache, carried unchanged into every copy create makes.
    public final Intent intent;

    public AutoCutRecheckWork(Intent intent, _03KS<? super AutoCutRecheckWork> completion) {
        super(2, (_03KS) completion);
        this.intent = intent;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // The value argument is ignored; copies differ only in their completion.
        return (_03KS) new AutoCutRecheckWork(intent, (_03KS) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((AutoCutRecheckWork) (Object) create(scope, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AutoCutAlbumHelper@9720.createMultiEditStatusRecordData$videoSegments$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        CutSegmentCache.INSTANCE.recheckCache(intent);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoCutAlbumHelper@9720.createMultiEditStatusRecordData$videoSegments$1$1");
        return unit;
    }
}
