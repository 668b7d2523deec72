/*
 * Adapts an effect download to a continuation that expects the downloaded Effect. Progress goes to
 * an optional callback and onStart does nothing. A non-null success resumes with the effect. A
 * null success resumes with a "response null" RuntimeException, and a failure resumes with the
 * reported exception or an "unknown error" substitute.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._00x9;
import X._01ih;
import X._03KS;
import X._0nBu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressContinuationListener implements IEffectDownloadProgressListener {
    public final _03KS<_01ih<? extends Effect>> continuation;
    public final Function1<Integer, Unit> progressCallback;

    public ProgressContinuationListener(_0nBu continuation,
            Function1 progressCallback) {
        this.continuation = continuation;
        this.progressCallback = progressCallback;
    }

    @Override
    public final void onStart(Effect effect) {
    }

    @Override
    public final void onProgress(Effect effect,
            int progress,
            long total) {
        Function1<Integer, Unit> callback = this.progressCallback;
        // The callback may be null, in which case progress is dropped; the total argument is never
        // used.
        if (callback != null) {
            callback.invoke(progress);
        }
    }

    @Override
    public final void onSuccess(Object effect) {
        // A success carrying null is treated as a failure, so the caller never receives a null
        // Effect.
        if (effect == null) {
            _03KS<_01ih<? extends Effect>> continuation = this.continuation;
            RuntimeException runtimeException = new RuntimeException("response null");
            _00x9 resultFailure = new _00x9(runtimeException);

            _01ih.constructor_impl(resultFailure);
            continuation.resumeWith(_01ih.box_impl(resultFailure));
            return;
        }
        _03KS<_01ih<? extends Effect>> continuation = this.continuation;

        _01ih.constructor_impl(effect);

        continuation.resumeWith(_01ih.box_impl(effect));
    }

    @Override
    public final void onFail(Effect effect,
            ExceptionResult exceptionResult) {
        _03KS<_01ih<? extends Effect>> continuation = this.continuation;

        Exception exception;
        // exceptionResult is read without a null check, so the caller must supply one; a missing
        // inner exception becomes "unknown error".
        exception = exceptionResult.getException();
        if (exception == null) {
            exception = new RuntimeException("unknown error");
        }
        _00x9 resultFailure = new _00x9(exception);


        _01ih.constructor_impl(resultFailure);
        continuation.resumeWith(_01ih.box_impl(resultFailure));
    }
}
