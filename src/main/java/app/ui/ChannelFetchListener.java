/*
 * Handles the answer of a cached effect-channel lookup started by fetchEffectChannelFromCache. A
 * cache failure or an empty channel falls back to a network fetchEffectChannel, whose success is
 * marked in the cache. A non-empty cached channel is passed on directly. When fetchEffects is set,
 * its category effects are downloaded first through EffectListFetchListener4.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class ChannelFetchListener implements IFetchEffectChannelListener {
    public final EffectSdkManager manager;
    public final IFetchEffectChannelListener listener;
    public final String channel;
    public final boolean fetchEffects;

    public ChannelFetchListener(EffectSdkManager manager, IFetchEffectChannelListener listener,
                                String channel, boolean fetchEffects) {
        this.manager = manager;
        this.listener = listener;
        this.channel = channel;
        this.fetchEffects = fetchEffects;
    }

    @Override
    public final void onFail(ExceptionResult error) {
        IFetchEffectChannelListener wrapped = EffectChannelCacheListener.of(channel, listener);
        manager.fetchEffectChannel(channel, fetchEffects, wrapped);
    }

    @Override
    public final void onSuccess(Object result) {
        EffectChannelResponse response = (EffectChannelResponse) result;
        // An empty cached channel falls back to a network fetch.
        if (response.getAllCategoryEffects().size() == 0) {
            IFetchEffectChannelListener wrapped = EffectChannelCacheListener.of(channel, listener);
            manager.fetchEffectChannel(channel, fetchEffects, wrapped);
            return;
        }
        // On this path the caller's listener is not called here; the response and this listener go
        // to EffectListFetchListener4 instead.
        if (fetchEffects) {
            manager.downloadEffects(response.getAllCategoryEffects(),
                    new EffectListFetchListener4(response, this, 0));
            return;
        }
        listener.onSuccess(response);
    }
}
