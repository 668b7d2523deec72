/*
 * Holds the suspended state of DraftViewModel.deleteDraft: the saved draft, a resume label and the
 * last result. When resumed, it stores the result and sets bit 31 of the label. It then calls
 * deleteDraft again, passing a null draft and this object, so the method takes its state from
 * here; trace markers bracket the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

import X._03KS;
import X._03Yr;

public final class DeleteDraftContinuation3 extends _03Yr {
    public AwemeDraft L$0;
    public final DraftViewModel model;
    public int label;
    public Object result;

    public DeleteDraftContinuation3(DraftViewModel draftViewModel, _03KS<? super DeleteDraftContinuation3> continuation) {
        super((_03KS) continuation);
        this.model = draftViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DraftViewModel@38a5.deleteDraft$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object deleteDraft = this.model.deleteDraft(null, this);
        TraceSection.end("DraftViewModel@38a5.deleteDraft$1");
        return deleteDraft;
    }
}
