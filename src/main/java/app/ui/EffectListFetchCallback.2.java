/*
 * Bridges the effect manager's list-fetch callback to a suspended coroutine. Whichever of onFail
 * or onSuccess runs resumes the pending continuation once. The outcome is either a failure
 * wrapping a LyricException, or a pair of the first fetched effect and false. On success, that
 * effect is also stored in the service's effect cache under key before resuming.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class EffectListFetchCallback implements IFetchEffectListListener {

    public final PendingContinuation<CoroutineResult<? extends Pair<? extends Effect, Boolean>>> continuation;

    public final LyricStickerEffectDownloadServiceImpl service;

    /**
     * Cache key under which a fetched effect is stored.
     */
    public final String key;

    public EffectListFetchCallback(PendingContinuationImpl pendingContinuation, LyricStickerEffectDownloadServiceImpl lyricStickerEffectDownloadServiceImpl, String str) {
        this.continuation = pendingContinuation;
        this.service = lyricStickerEffectDownloadServiceImpl;
        this.key = str;
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
    public void onFail(ExceptionResult exceptionResult) {
        CoroutineContinuation cont = this.continuation;
        // A null result or a null message becomes an empty message, and a null result gives error
        // code -1. For example, a null ExceptionResult yields LyricException("", -1).
        String msg = exceptionResult == null ? null : exceptionResult.getMsg();
        if (msg == null) {
            msg = "";
        }
        int errorCode = exceptionResult == null ? -1 : exceptionResult.getErrorCode();
        LyricException exception = new LyricException(msg, errorCode);
        ResultFailure failure = new ResultFailure(exception);
        CoroutineResult.constructorImpl(failure);
        CoroutineResult boxed = CoroutineResult.boxImpl(failure);
        CoroutineResult.constructorImpl(boxed);
        cont.resumeWith(boxed);
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
    public void onSuccess(List<Effect> list) {
        // Only the first effect of the list is used. A null or empty list falls through to the
        // empty-response failure below.
        Effect effect = list == null ? null : ListUtils.firstOrNull(list);
        if (effect != null) {
            ((ConcurrentHashMap) this.service.effectCache).put(this.key, effect);
            CoroutineContinuation cont = this.continuation;
            Pair pair = new Pair(effect, Boolean.FALSE);
            CoroutineResult.constructorImpl(pair);
            CoroutineResult boxed = CoroutineResult.boxImpl(pair);
            CoroutineResult.constructorImpl(boxed);
            cont.resumeWith(boxed);
            return;
        }
        CoroutineContinuation cont2 = this.continuation;
        // Error code -1 here matches the code onFail uses when no result is given.
        LyricException exception = new LyricException("request success, but response empty", -1);
        ResultFailure failure = new ResultFailure(exception);
        CoroutineResult.constructorImpl(failure);
        CoroutineResult boxed2 = CoroutineResult.boxImpl(failure);
        CoroutineResult.constructorImpl(boxed2);
        cont2.resumeWith(boxed2);
    }
}
