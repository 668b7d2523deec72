/*
 * Bridges an NLE resource download back into a waiting coroutine during draft restore. Success and
 * failure both log and resume the stored continuation with Unit, so the waiter continues either
 * way; only failure is reported, under source "source_draft". Progress updates and fetch requests
 * are ignored.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceDownloadCallback;
import com.bytedance.ies.nle.editor_jni.VecString;

import kotlin.Unit;

public final class DraftRestoreDownloadCallback extends NLEResourceDownloadCallback {
    /**
     * Resumed by whichever of onSuccess or onFailure runs; the callback keeps no other state.
     */
    public final CancellableContinuation<Unit> continuation;

    @Override
    public void onSuccess(NLEModel nLEModel) {
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, "draft restore AutoCutRes success");
        Continuation continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result.constructor_impl(unit);
        // Resumes with Unit as the success value; the downloaded model is not passed on.
        continuation.resumeWith(unit);
    }

    @Override
    public void onProgress(float f) {
    }

    @Override
    public void onNeedFetch(VecString vecString) {
    }

    /**
     * Logs and reports the failure, then resumes the waiting coroutine with Unit.
     */
    @Override
    public void onFailure(String str, int i, String str2) {
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, "draft restore AutoCutRes onFailure");
        // The three callback values are forwarded in order, with null for the last two arguments.
        AutoCutLauncher.reportDownloadFailure("source_draft", str, i, str2, null, null);
        Continuation continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result.constructor_impl(unit);
        continuation.resumeWith(unit);
    }

    public DraftRestoreDownloadCallback(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }
}
