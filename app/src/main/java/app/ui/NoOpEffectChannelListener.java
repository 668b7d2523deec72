/*
 * Effect-channel fetch listener that ignores both outcomes: failures and successes are dropped
 * without logging or rethrowing, so callers get no feedback.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

public final class NoOpEffectChannelListener implements IFetchEffectChannelListener {
    @Override
    public final void onFail(ExceptionResult exceptionResult) {
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
