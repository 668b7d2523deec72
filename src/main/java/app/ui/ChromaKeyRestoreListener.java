/*
 * First stage of a two-step effect fetch that ends by resuming a coroutine continuation with
 * restore results. A non-empty effect list from this fetch is copied and sent to a second fetch
 * whose listener is ChromaKeyRestoreListener2, built with the same handler and continuation. A
 * null or empty response, or a failed fetch, goes to handleFailure instead. That method logs the
 * error code, message and log id under file type 26, then resumes the continuation with a single
 * failed result.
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

public final class ChromaKeyRestoreListener implements IFetchEffectListByIdsListener {
    public final ChromaKeyRestoreHandler handler;
    public final CancellableContinuation4<List<DraftFileRestoreResult>> continuation;

    public ChromaKeyRestoreListener(ChromaKeyRestoreHandler chromaKeyRestoreHandler, CancellableContinuationImpl2 cancellableContinuation) {
        this.handler = chromaKeyRestoreHandler;
        this.continuation = cancellableContinuation;
    }

    public final void handleFailure(ExceptionResult exceptionResult) {
        LogLevel logLevel = LogLevel.ERROR;
        StringBuilder sb = StringBuilderUtils.newStringBuilder().append("DraftChromaKeyRestoreHandler ; fileType : ");
        sb.append(26).append(" ; restore failed ... ; e : ").append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null).append(' ').append(exceptionResult != null ? exceptionResult.getMsg() : null).append(' ').append(exceptionResult != null ? exceptionResult.getLogId() : null);
        Logger6.log(logLevel, StringBuilderUtils.toText(sb));
        // The result's code is the fetch error code minus 70000: code 3 becomes -69997, and a null
        // ExceptionResult gives -70001 with no throwable.
        ArrayList results = ListUtils9.asList(new DraftFileRestoreResult[]{this.handler.createResult(R.string.hfg, false, new DraftFileRestoreException((exceptionResult != null ? exceptionResult.getErrorCode() : -1) - 70000, exceptionResult != null ? exceptionResult.getException() : null, "ChromaKey"))});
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
        // On this branch the continuation is not resumed; it travels with the handler to the next
        // listener.
        if (effectListResponse != null && (list = effectListResponse.getData()) != null && !list.isEmpty()) {
            this.handler.effectPlatform.fetchEffectsByIds(new ArrayList(effectListResponse.getData()), new ChromaKeyRestoreListener2(this, this.handler, this.continuation));
        } else {
            handleFailure(new ExceptionResult(new IllegalArgumentException("response is null")));
        }
    }
}
