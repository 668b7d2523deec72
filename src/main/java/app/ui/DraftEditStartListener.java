/*
 * Bridges a draft-edit start listener to a waiting coroutine. When editing ends, the suspended
 * caller is resumed with Unit, and a navigation job for the same draft id is launched on a newly
 * created scope.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener;

import kotlin.Unit;

public final class DraftEditStartListener implements OnStartEditDraftListener {
    public final Continuation<Unit> continuation;
    public final String draftId;

    public DraftEditStartListener(String draftId, CancellableContinuationsForVideo2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
        this.draftId = draftId;
    }

    @Override
    public final void onStart(Intent intent) {
    }

    @Override
    public final void onEnd() {
        OnStartEditDraftListener.DefaultImpls.onEnd(this);
        Continuation<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        // The caller is resumed before the navigation job is started.
        cont.resumeWith(unit);
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.dispatcher), null, null, new AIPlaygroundEditNavigationJob(this.draftId, null), 3);
    }
}
