/*
 * Starts a two-step effect fetch whose outcome ends in a coroutine continuation holding a list of
 * restore results. When the response holds effects, a copy of them goes to a second fetch answered
 * by CutoutStrokeRestoreListener, which receives this object, the handler and the continuation.
 * Otherwise, or when the fetch fails, handleFailure logs the code, message and log id under file
 * type 24 and resumes the continuation with one failed result.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class CutoutStrokeRestoreListener2 implements IFetchEffectListByIdsListener {
    public final CutoutRestoreHandler handler;
    public final CancellableContinuation4<List<DraftFileRestoreResult>> continuation;

    public CutoutStrokeRestoreListener2(CutoutRestoreHandler cutoutRestoreHandler, CancellableContinuationImpl2 cancellableContinuation) {
        this.handler = cutoutRestoreHandler;
        this.continuation = cancellableContinuation;
    }

    public final void handleFailure(ExceptionResult exceptionResult) {
        StringBuilder stringBuilderSb = StringBuilderUtils.newStringBuilder().append("DraftCutoutStrokeRestoreHandler ; fileType : ");
        stringBuilderSb.append(24).append(" ; restore failed ... ; e : ").append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null).append(' ').append(exceptionResult != null ? exceptionResult.getMsg() : null).append(' ').append(exceptionResult != null ? exceptionResult.getLogId() : null);
        Logger6.log(LogLevel.ERROR, StringBuilderUtils.toText(stringBuilderSb));
        // The exception code is the fetch code minus 50000 and is tagged "stroke"; code 7 gives
        // -49993, and a null ExceptionResult gives -50001 with no throwable.
        ArrayList results = ListUtils9.asList(new DraftFileRestoreResult[]{this.handler.createResult(R.string.hfg, false, new DraftFileRestoreException((exceptionResult != null ? exceptionResult.getErrorCode() : -1) - 50000, exceptionResult != null ? exceptionResult.getException() : null, "stroke"))});
        Result2.constructor_impl(results);
        this.continuation.resumeWith(results);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        handleFailure(exceptionResult);
    }

    @Override
    public final void onSuccess(Object obj) {
        EffectListResponse effectListResponse = (EffectListResponse) obj;
        List<Effect> list;
        // The continuation is only passed along here, not resumed.
        if (effectListResponse != null && (list = effectListResponse.getData()) != null && !list.isEmpty()) {
            this.handler.effectPlatform.fetchEffectsByIds(new ArrayList(effectListResponse.getData()), new CutoutStrokeRestoreListener(this, this.handler, this.continuation));
        } else {
            handleFailure(new ExceptionResult(new IllegalArgumentException("response is null")));
        }
    }
}
