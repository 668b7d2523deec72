/*
 * Bridges the favorite-list callback to a stored continuation. onFail resumes it with a
 * FailureResult wrapping a StickerException2 built from the ExceptionResult. onSuccess resumes it
 * with a new EffectResult5 and ignores the value it receives, so callers learn only that the call
 * succeeded.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IModFavoriteList;

public final class FavoriteListContinuation implements IModFavoriteList {
    public final _03KS<EffectResult5> continuation;

    public FavoriteListContinuation(_03KS<? super EffectResult5> continuation) {
        this.continuation = (_03KS<EffectResult5>) continuation;
    }

    @Override
    public final void onFail(ExceptionResult result) {
        _03KS<EffectResult5> target = this.continuation;
        StickerException2 exception = new StickerException2(result);
        FailureResult failure = new FailureResult(exception);
        Result2.constructor_impl(failure);
        target.resumeWith(failure);
    }

    @Override
    public final void onSuccess(Object value) {
        _03KS<EffectResult5> target = this.continuation;
        EffectResult5 effectResult = new EffectResult5();
        Result2.constructor_impl(effectResult);
        target.resumeWith(effectResult);
    }
}
