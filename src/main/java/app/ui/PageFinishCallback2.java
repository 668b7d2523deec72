/*
 * Bridges a page-finish callback to a suspended caller. A failed finish first shows a toast; then,
 * in either case, the waiting continuation resumes with true while its job is still active.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;
import com.ss.android.ugc.tiktok.lite.R;

public final class PageFinishCallback2 implements IPageToFinish {
    public final Continuation<Boolean> resultContinuation;
    public final HostActivity activity;

    public PageFinishCallback2(HostActivity hostActivity, Continuation<? super Boolean> continuation) {
        this.activity = hostActivity;
        this.resultContinuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public void onFinish(boolean success) {
        if (!success) {
            ToastBuilder2 toast = new ToastBuilder2(this.activity);
            toast.setText(R.string.sul);
            toast.show();
        }
        // A caller whose job is no longer active is not resumed.
        if (JobCanceller2.isActive(this.resultContinuation.getContext())) {
            Continuation<Boolean> continuation = this.resultContinuation;
            Boolean value = Boolean.TRUE;
            Result2.constructor_impl(value);
            continuation.resumeWith(value);
        }
    }
}
