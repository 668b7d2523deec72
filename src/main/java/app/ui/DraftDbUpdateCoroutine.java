/*
 * Coroutine body that writes a draft to the database by passing the stored request to
 * DraftDbSaver.save and returning its DraftDBSaveResult. invoke makes a fresh copy through create
 * that holds the same request, then starts it with Unit. There is no suspension point, so the save
 * runs to completion within a single invokeSuspend call, wrapped in TraceLogger begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftDBSaveResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.service.CreativeDraftUpdateServiceImpl$updateDB$2", f = "DraftUpdateServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class DraftDbUpdateCoroutine extends _0mlP implements Function2 {
    // Set once by the constructor and passed again by create, so every copy saves the same
    // request.
    public final DraftUpdateDbParams request;

    public DraftDbUpdateCoroutine(DraftUpdateDbParams draftUpdateDbParams, _03KS<? super DraftDbUpdateCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.request = draftUpdateDbParams;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftDbUpdateCoroutine(this.request, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreativeDraftUpdateServiceImpl@1350.updateDB$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        DraftDBSaveResult save = DraftDbSaver.save(this.request);
        TraceLogger.end("CreativeDraftUpdateServiceImpl@1350.updateDB$2");
        return save;
    }
}
