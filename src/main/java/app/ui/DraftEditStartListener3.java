/*
 * Connects the draft-edit callback to a waiting coroutine. onEnd resumes the continuation with
 * Unit and then, if a prompt was requested and the activity is still alive, posts a runnable to
 * the UI thread. onStart does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener;

import kotlin.Unit;

import runnable.ActivityRunnable;

public final class DraftEditStartListener3 implements OnStartEditDraftListener {
    public final Continuation<Unit> continuation;
    /**
     * Decides whether onEnd posts the follow-up UI task after resuming.
     */
    public final boolean showPrompt;
    public final Activity activity;

    public DraftEditStartListener3(Activity activityValue, CancellableContinuation bu, boolean showPromptValue) {
        this.continuation = bu;
        this.showPrompt = showPromptValue;
        this.activity = activityValue;
    }

    @Override
    public final void onEnd() {
        OnStartEditDraftListener.DefaultImpls.onEnd(this);
        /* 恢复协程执行（表示编辑操作已完成） */
        Continuation<Unit> continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        // Resuming happens before the prompt check, so the waiting coroutine continues even when
        // the UI step is skipped.
        continuation.resumeWith(unit);
        /* 根据显示标志决定是否做额外处理 */
        if (!this.showPrompt || this.activity.isDestroyed() || this.activity.isFinishing()) {
            // No UI work is posted to a destroyed or finishing activity.
            return;
        }
        /* 切换到 UI 线程执行 */
        Activity activity = this.activity;
        activity.runOnUiThread(new ActivityRunnable(activity, 122));
    }

    @Override
    public final void onStart(Intent intent) {
    }
}
