/*
 * Handles the result of the ENABLE fetch that ChannelCheckListener starts after a negative online
 * check. A failure refetches with DISABLE. A success runs an IndexedLambda over the response on
 * the IO scheduler and hands its Boolean to ChannelSuccessCallback on the main thread, which
 * either refetches or delivers the response.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class ChannelResponseListener implements IFetchEffectChannelListener {
    public final String channelId;
    public final EffectApi2 channelManager;
    public final boolean forceRefresh;
    public final IFetchEffectChannelListener listener;
    public final int retryCount;

    public ChannelResponseListener(EffectApi2 channelManager, String channelId, boolean forceRefresh, int retryCount, IFetchEffectChannelListener listener) {
        this.channelManager = channelManager;
        this.channelId = channelId;
        this.forceRefresh = forceRefresh;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    @Override
    public final void onFail(ExceptionResult localException) {
        // The fallback reports to the caller's own listener, not another wrapper, so the chain
        // stops after this single retry.
        this.channelManager.fetchFilteredChannelEffects(this.channelId, ChannelFilter.DISABLE, this.forceRefresh, this.retryCount, this.listener);
    }

    @Override
    public final void onSuccess(final EffectChannelResponse response) {
        Observable4.create(new IndexedLambda(response, 3)).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(new ChannelSuccessCallback<>(this.channelManager, this.channelId, this.forceRefresh, this.retryCount, this.listener, response));
    }
}
