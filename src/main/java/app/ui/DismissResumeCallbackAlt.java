/*
 * A dismiss listener that resumes the waiting coroutine with Unit when the notice view reports a
 * change, letting a suspended caller continue after dismissal.
 */
package app.ui;

import kotlin.Unit;

public final class DismissResumeCallbackAlt implements ChangeListener {
    public final ChatNoticeView listener;
    public final CancellableContinuation<Unit> continuation;

    public DismissResumeCallbackAlt(ChatNoticeView chatNoticeView, CancellableContinuationImpl cancellableContinuation) {
        this.listener = chatNoticeView;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onChanged() {
        // Removing itself first limits the callback to one run per registration, and resuming only
        // while active skips continuations that are already cancelled or finished.
        this.listener.removeDismissListener(this);
        if (this.continuation.isActive()) {
            Continuation resumed = this.continuation;
            Unit unit = Unit.INSTANCE;
            Result.constructorImpl(unit);
            resumed.resumeWith(unit);
        }
    }
}
