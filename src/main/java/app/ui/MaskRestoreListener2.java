/*
 * Runs the first of two chained effect fetches for a mask restore and resumes a coroutine
 * continuation when the chain stops here. A response with effects is copied into a second fetch
 * answered by MaskRestoreListener, which receives this object, the handler and the continuation.
 * An empty or null response, or a failed fetch, reaches handleFailure. Unlike its sibling
 * listeners, it logs at debug level with the full stack trace under file type 23, then resumes
 * with one failed result.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class MaskRestoreListener2 implements IFetchEffectListByIdsListener {
    public final MaskRestoreHandler handler;
    public final CancellableContinuation4<List<DraftFileRestoreResult>> continuation;

    public MaskRestoreListener2(MaskRestoreHandler maskRestoreHandler, CancellableContinuationImpl2 cancellableContinuation) {
        this.handler = maskRestoreHandler;
        this.continuation = cancellableContinuation;
    }

    public final void handleFailure(ExceptionResult exceptionResult) {
        StringBuilder sb = StringBuilderUtils.newStringBuilder().append("DraftMaskRestoreHandler ; fileType : ");
        sb.append(23).append(" ; restore failed ... ; e : ").append(Log.getStackTraceString(exceptionResult != null ? exceptionResult.getException() : null));
        Logger6.debug(StringBuilderUtils.toText(sb));
        // The code is the fetch code minus 40000 and is tagged "mask"; code 5 becomes -39995, and
        // a null ExceptionResult yields -40001 with no throwable.
        ArrayList results = ListUtils9.asList(new DraftFileRestoreResult[]{this.handler.createResult(R.string.hfg, false, new DraftFileRestoreException((exceptionResult != null ? exceptionResult.getErrorCode() : -1) - 40000, exceptionResult != null ? exceptionResult.getException() : null, "mask"))});
        Result2.constructor_impl(results);
        this.continuation.resumeWith(results);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        handleFailure(exceptionResult);
    }

    @Override
    public final void onSuccess(Object obj) {
        EffectListResponse resp = (EffectListResponse) obj;
        if (resp != null) {
            List<Effect> list = resp.getData();
            // Only a non-empty list continues; both the null and the empty case fall through to
            // the failure below.
            if (list != null && !list.isEmpty()) {
                this.handler.effectPlatform.fetchEffectsByIds(new ArrayList(resp.getData()), new MaskRestoreListener(this, this.handler, this.continuation));
                return;
            }
        }
        handleFailure(new ExceptionResult(new IllegalArgumentException("response is null")));
    }
}
