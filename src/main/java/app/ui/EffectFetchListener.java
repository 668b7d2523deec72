/*
 * Connects an effect fetch to a waiting continuation. Success passes the data and the stored
 * continuation to AlgoInitFlag.resume, failure reports the exception result to categoryListener,
 * and onStart does nothing.
 */
package app.ui;

import X._0nF1;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectFetchListener implements IFetchEffectListener {
    public final AlgoInitFlag bachTask;
    public final _0nF1<Effect> continuation;
    public final CategoryEffectListener2 categoryListener;

    public EffectFetchListener(AlgoInitFlag bachTask, _0nF1<? super Effect> continuation, CategoryEffectListener2 categoryListener) {
        this.bachTask = bachTask;
        // The wildcard continuation is cast to _0nF1<Effect> so it can be stored and passed to
        // resume.
        this.continuation = (_0nF1<Effect>) continuation;
        this.categoryListener = categoryListener;
    }

    @Override
    public void onSuccess(Object data) {
        _0nF1<Effect> cont = continuation;
        AlgoInitFlag.resume(data, cont);
    }

    @Override
    public void onStart(Effect effect) {
    }

    @Override
    public void onFail(Effect effect, ExceptionResult exceptionResult) {
        // On failure only categoryListener is notified; this method does not resume the
        // continuation.
        categoryListener.onFail(exceptionResult);
    }
}
