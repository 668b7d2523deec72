/*
 * Bridges an effect-channel fetch callback to a suspended restore. Whichever of onFail or
 * onSuccess runs while the continuation is still active logs a verbose line for file type 18 and
 * resumes the continuation with a one-element result list built by the step's createResult. If the
 * continuation is no longer active, for example after cancellation, a late callback does nothing.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ImageAdjustFetchListener implements IFetchEffectChannelListener {
    public final CancellableContinuation3<List<DraftFileRestoreResult>> continuation;
    /**
     * Supplies createResult for both the failure and the success result.
     */
    public final AudioRestoreStep step;

    public ImageAdjustFetchListener(CancellableContinuation2 cancellableContinuation2, AudioRestoreStep audioRestoreStep) {
        this.continuation = cancellableContinuation2;
        this.step = audioRestoreStep;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        boolean isActive;
        isActive = this.continuation.isActive();
        // A continuation may be resumed only once, so an inactive one is skipped rather than
        // resumed again.
        if (isActive) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("DraftImageAdjustRestoreHandler ; fileType : ");
            this.step.getClass();
            newBuilder.append(18);
            newBuilder.append(" ; restore failed ... ; e : ");
            newBuilder.append(Log.getStackTraceString(exceptionResult.getException()));
            CreativeLog.logVerbose(StringBuilderUtils.build(newBuilder));
            Continuation cont = this.continuation;
            // The fetch error code is offset by -30000, so code 2 becomes -29998. The result also
            // carries message resource R.string.hfg, the fetch exception as cause and the
            // ImageAdjust tag.
            List listOf = CollectionsKt.arrayListOf(new DraftFileRestoreResult[]{this.step.createResult(Integer.valueOf(R.string.hfg), false, new DraftFileRestoreException(exceptionResult.getErrorCode() - 30000, exceptionResult.getException(), "ImageAdjust"))});
            Result2.constructor_impl(listOf);
            // The list itself is passed as the successful Result value, so the suspended caller
            // receives it directly.
            cont.resumeWith(listOf);
        }
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
    public final void onSuccess(Object obj) {
        boolean isActive;
        isActive = this.continuation.isActive();
        if (isActive) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("DraftImageAdjustRestoreHandler ; fileType : ");
            this.step.getClass();
            newBuilder.append(18);
            newBuilder.append(" ; restore success ...");
            CreativeLog.logVerbose(StringBuilderUtils.build(newBuilder));
            Continuation cont = this.continuation;
            // Success is reported as a result with no message resource, the false flag, code 0 and
            // no cause.
            List listOf = CollectionsKt.arrayListOf(new DraftFileRestoreResult[]{this.step.createResult(null, false, new DraftFileRestoreException(0, null, "Unknown"))});
            Result2.constructor_impl(listOf);
            cont.resumeWith(listOf);
        }
    }
}
