/*
 * Wraps a channel-fetch listener so that a failed fetch is retried through the effect API with
 * true as its second argument, while a success is passed straight to the wrapped listener.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

public final class EffectChannelFetchCallback2 implements IFetchEffectChannelListener {

    public final IFetchEffectChannelListener listener;
    public final EffectApi2 effectApi;
    public final String channelName;
    public final boolean refresh;

    public EffectChannelFetchCallback2(IFetchEffectChannelListener listener,
            EffectApi2 effectApi,
            String channelName) {
        this.listener = listener;
        this.effectApi = effectApi;
        this.channelName = channelName;
        // Always false, so every retry passes false for this flag.
        this.refresh = false;
    }

    @Override
    public void onFail(ExceptionResult exceptionResult) {
        // The retry is given the wrapped listener, not this callback, so a second failure reaches
        // that listener and is not retried again.
        effectApi.fetchEffectChannel(channelName, true, refresh, listener);
    }

    @Override
    public void onSuccess(Object obj) {
        listener.onSuccess(obj);
    }
}
