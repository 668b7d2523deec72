/*
 * Continuation object for DraftFragment.getNewDraftId. It holds the value it is resumed with, a
 * state label and a draft slot. On resumption it calls getNewDraftId again with itself, so the
 * function can continue from the state stored here; the call is wrapped in a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment", f = "DraftFragment.kt", l = 1192, m = "getNewDraftId")
public final class DraftIdContinuation extends _03Yr {
    public AwemeDraft draft;
    public Object result;
    public int label;

    public DraftIdContinuation(DraftFragment fragment, _03KS<? super DraftIdContinuation> completion) {
        super((_03KS) completion);
        this.fragment = fragment;
    }

    public final DraftFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("DraftFragment@975a.getNewDraftId$1");
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The null first argument and this continuation are passed through, and whatever
        // getNewDraftId returns is handed back unchanged.
        Object invokeSuspend = fragment.getNewDraftId(null, this);
        TraceSection.end("DraftFragment@975a.getNewDraftId$1");
        return invokeSuspend;
    }
}
