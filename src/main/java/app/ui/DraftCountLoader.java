/*
 * Counts drafts for an EditorTabViewModel inside a coroutine step and stores the count on the
 * model. invokeSuspend looks up the model's draft service, queries it with the captured
 * DraftQueryParams and writes draftsCount. It then logs the count under the ETDraft tag and
 * returns the Log.d result passed through _0mi6.LJ. invoke runs a fresh copy made by create.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel;
import com.ss.android.ugc.aweme.services.external.IAVDraftService;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel$preloadDraftsInfo$1$countDeferred$1", f = "EditorTabViewModel.kt", l = {}, m = "invokeSuspend")
public final class DraftCountLoader extends _0mlP implements Function2 {
    public final DraftQueryParams params;
    public final EditorTabViewModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorTabViewModel@d14.preloadDraftsInfo$1$countDeferred$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        EditorTabViewModel editorTabViewModel = this.model;
        IAVDraftService iAVDraftService = (IAVDraftService) editorTabViewModel.draftService.getValue();
        // When the service value is null the count falls back to 0, so draftsCount is written on
        // every run; with no service the log reads "preloadDraftsInfo:: draftsCount = 0".
        editorTabViewModel.draftsCount = iAVDraftService != null ? iAVDraftService.queryDraftCount(this.params) : 0;
        // The returned value comes from Log.d's int result, not from the count itself.
        Integer boxInt = _0mi6.LJ(Log.d("ETDraft", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("preloadDraftsInfo:: draftsCount = ").append(editorTabViewModel.draftsCount))));
        TraceLogger.end("EditorTabViewModel@d14.preloadDraftsInfo$1$countDeferred$1");
        return boxInt;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DraftCountLoader) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public DraftCountLoader(EditorTabViewModel editorTabViewModel, DraftQueryParams draftQueryParams, _03KS<? super DraftCountLoader> continuation) {
        super(2, (_03KS) continuation);
        this.model = editorTabViewModel;
        this.params = draftQueryParams;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftCountLoader(this.model, this.params, (_03KS) continuation);
    }
}
