/*
 * Loads a limited list of drafts for an EditorTabViewModel inside a coroutine step and stores it
 * as the model's drafts. invokeSuspend queries the draft service with the captured
 * DraftQueryParams, passing a second argument chosen by DraftLimitExperiment, and writes the
 * result. It then logs the list size under the ETDraft tag and returns the Log.d result passed
 * through _0mi6.LJ. DraftCountLoader follows the same steps for the count.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel;
import com.ss.android.ugc.aweme.services.external.IAVDraftService;

import java.util.List;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel$preloadDraftsInfo$1$itemsDeferred$1", f = "EditorTabViewModel.kt", l = {}, m = "invokeSuspend")
public final class DraftListLoader extends _0mlP implements Function2 {
    public final DraftQueryParams params;
    public final EditorTabViewModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorTabViewModel@d14.preloadDraftsInfo$1$itemsDeferred$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        EditorTabViewModel editorTabViewModel = this.model;
        IAVDraftService iAVDraftService = (IAVDraftService) editorTabViewModel.draftService.getValue();
        // Starting from null means a missing draft service sets drafts to null instead of keeping
        // an earlier list.
        List<AwemeDraft> list = null;
        if (iAVDraftService != null) {
            DraftQueryParams draftQueryParams = this.params;
            list = iAVDraftService.queryDraftsInfoWithLimited(draftQueryParams,
                    DraftLimitExperiment.isEnabled() ? 1 : 2);
        }
        editorTabViewModel.drafts = list;
        StringBuilder append = StringBuilderUtils.newBuilder().append("preloadDraftsInfo:: draftsSize = ");
        List<AwemeDraft> list2 = editorTabViewModel.drafts;
        // The size is read back from the model rather than from the local list; for a null list
        // StringBuilder appends the text "null", giving "preloadDraftsInfo:: draftsSize = null".
        Integer boxInt = _0mi6.LJ(Log.d("ETDraft", StringBuilderUtils.toText(append.append(list2 != null ? _0mi6.LJ(list2.size()) : null))));
        TraceLogger.end("EditorTabViewModel@d14.preloadDraftsInfo$1$itemsDeferred$1");
        return boxInt;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DraftListLoader) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public DraftListLoader(EditorTabViewModel editorTabViewModel, DraftQueryParams draftQueryParams, _03KS<? super DraftListLoader> continuation) {
        super(2, (_03KS) continuation);
        this.model = editorTabViewModel;
        this.params = draftQueryParams;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftListLoader(this.model, this.params, (_03KS) continuation);
    }
}
