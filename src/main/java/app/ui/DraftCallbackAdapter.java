/*
 * Adapter that forwards save outcomes to the callback stored in a DraftSaveResultHandler. On
 * success it first records follow-up tracking and queues a DraftDurationCallable with the time
 * elapsed since the draft's last edit, then forwards the result; failures are forwarded unchanged.
 */
package app.ui;

import app.lambda.DraftDurationCallable;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftCallbackAdapter implements DraftCallback2 {
    /**
     * Both handlers cast this to DraftSaveResultHandler to reach its callback, so any other
     * DraftBaseCallback fails with ClassCastException.
     */
    public final DraftBaseCallback<Object> delegate;

    @Override // app.ui.DraftCallback2
    public final Function1<AwemeDraft, Unit> getDraftCallback() {
        // Supplies no draft function, so callers of this adapter must accept null.
        return null;
    }

    public DraftCallbackAdapter(DraftBaseCallback<Object> delegate2) {
        this.delegate = delegate2;
    }

    @Override // app.ui.DraftCallback2
    public final void onDraftSaved(DraftSaveResult2 draftSaveResult2) {
        FollowUpTracker.track();
        AwemeDraft awemeDraft = draftSaveResult2.draft;
        // Milliseconds since the draft was last edited; for example, lastEditTime 10000 and a
        // current time of 13500 give 3500.
        long currentTimeMillis = System.currentTimeMillis() - awemeDraft.lastEditTime;
        TaskExecutor9.execute(new DraftDurationCallable(currentTimeMillis, awemeDraft, 2));
        ((DraftSaveResultHandler) (Object) this.delegate).callback.onDraftSaved(draftSaveResult2);
    }

    @Override // app.ui.DraftCallback2
    public final void onDraftSaveFailed(DraftSaveResult2 draftSaveResult2) {
        ((DraftSaveResultHandler) (Object) this.delegate).callback.onDraftSaveFailed(draftSaveResult2);
    }
}
